package app.ai

import io.reactivex.subjects.BehaviorSubject

/**
 * One shared queue per ad slot. A post is skipped while the slot's current value carries a non-null
 * ad.
 */
class AdContainerQueue {
    private val splashAd = BehaviorSubject.create<AdContainer>()
    private val homeAd = BehaviorSubject.create<AdContainer>()
    private val editorAd = BehaviorSubject.create<AdContainer>()
    private val resultAd = BehaviorSubject.create<AdContainer>()
    private val exportAd = BehaviorSubject.create<AdContainer>()

    fun postHomeAd(adContainer: AdContainer) {
        // A null current value or a container with a null ad lets the post through.
        if (homeAd.value?.ad != null) return
        homeAd.onNext(adContainer)
    }

    fun postSplashAd(adContainer: AdContainer) {
        if (splashAd.value?.ad != null) return
        splashAd.onNext(adContainer)
    }

    fun postEditorAd(adContainer: AdContainer) {
        if (editorAd.value?.ad != null) return
        editorAd.onNext(adContainer)
    }

    fun postExportAd(adContainer: AdContainer) {
        if (exportAd.value?.ad != null) return
        exportAd.onNext(adContainer)
    }

    fun postResultAd(adContainer: AdContainer) {
        if (resultAd.value?.ad != null) return
        resultAd.onNext(adContainer)
    }

    fun resetAds() {
        // Each reset bypasses the guard, so every slot is cleared even when it holds a non-null ad.
        splashAd.onNext(AdContainer())
        homeAd.onNext(AdContainer())
        editorAd.onNext(AdContainer())
        resultAd.onNext(AdContainer())
        exportAd.onNext(AdContainer())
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
