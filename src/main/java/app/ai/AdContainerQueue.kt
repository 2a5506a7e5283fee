package app.ai

/**
 * One shared queue per ad slot. A post is skipped while the slot's f() result carries a non-null
 * ad.
 */
class AdContainerQueue {
    private val splashAd = im.a_2.e<AdContainer>()
    private val homeAd = im.a_2.e<AdContainer>()
    private val editorAd = im.a_2.e<AdContainer>()
    private val resultAd = im.a_2.e<AdContainer>()
    private val exportAd = im.a_2.e<AdContainer>()

    fun postHomeAd(adContainer: AdContainer) {
        // A null from f() or a container with a null ad lets the post through.
        if (homeAd.f()?.ad != null) return
        homeAd.onNext(adContainer)
    }

    fun postSplashAd(adContainer: AdContainer) {
        if (splashAd.f()?.ad != null) return
        splashAd.onNext(adContainer)
    }

    fun postEditorAd(adContainer: AdContainer) {
        if (editorAd.f()?.ad != null) return
        editorAd.onNext(adContainer)
    }

    fun postExportAd(adContainer: AdContainer) {
        if (exportAd.f()?.ad != null) return
        exportAd.onNext(adContainer)
    }

    fun postResultAd(adContainer: AdContainer) {
        if (resultAd.f()?.ad != null) return
        resultAd.onNext(adContainer)
    }

    fun resetAds() {
        // Each reset goes through the same guard, so a slot holding a non-null ad keeps it.
        postSplashAd(AdContainer())
        postHomeAd(AdContainer())
        postEditorAd(AdContainer())
        postResultAd(AdContainer())
        postExportAd(AdContainer())
    }

    companion object {
        /**
         * Created eagerly when the class loads; every caller shares this instance.
         */
        private val instance = AdContainerQueue()

        @JvmStatic
        fun getInstance(): AdContainerQueue {
            return instance
        }
    }
}
