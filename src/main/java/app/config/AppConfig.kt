package app.config

import android.app.Activity
import android.content.Context

/**
 * Process-wide settings that screens read after ActivityNavigator's initAppConfig filled them: the
 * application context, the app's identity and the rate prompt lists ("rate_out_app" for leaving
 * home, "rate_save_done" for the result and save screens), each a comma list of counts such as
 * "1,3,6,9". A null or empty list makes the callers fall back to their own defaults.
 */
class AppConfig private constructor() {

    companion object holder {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance

        /** The same instance, read where only the display settings matter. */
        val settings: AppConfig get() = instance
    }

    private var appContext: Context? = null
    private var buildDebug = false
    private var appName: String? = null
    private var packageName: String? = null
    private var adsEnabled = false
    private var logEnabled = false
    private var appLabel: String? = null
    private var iconRes = 0
    private var primaryColor = 0
    private var secondaryColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var accentColor = 0
    private var bannerRes = 0
    private var logoRes = 0
    private var languageCode: String? = null
    private var rateOutApp: String? = null
    private var rateSaveDone: String? = null
    private var serviceApiKey: String? = null
    private var serverTime = 0L

    /** Hide the system bars again whenever a screen resumes or regains focus. */
    var isImmersive = true

    /** Null until initAppConfig ran (or prepare found the preferences ready). */
    val context: Context? get() = appContext

    fun setContext(context: Context?) {
        appContext = context?.applicationContext ?: context
    }

    fun setBuildDebug(debug: Boolean) { buildDebug = debug }
    fun setAppName(name: String?) { appName = name }
    fun setPackageName(name: String?) { packageName = name }
    fun setAdsEnabled(enabled: Boolean) { adsEnabled = enabled }
    fun setLogEnabled(enabled: Boolean) { logEnabled = enabled }
    fun setAppLabel(label: String?) { appLabel = label }
    fun setIconRes(res: Int) { iconRes = res }
    fun setPrimaryColor(color: Int) { primaryColor = color }
    fun setSecondaryColor(color: Int) { secondaryColor = color }
    fun setBackgroundColor(color: Int) { backgroundColor = color }
    fun setTextColor(color: Int) { textColor = color }
    fun setAccentColor(color: Int) { accentColor = color }
    fun setBannerRes(res: Int) { bannerRes = res }
    fun setLogoRes(res: Int) { logoRes = res }
    fun setLanguageCode(code: String?) { languageCode = code }
    fun setRateOutApp(value: String?) { rateOutApp = value }
    fun setRateSaveDone(value: String?) { rateSaveDone = value }
    fun setServiceApiKey(key: String?) { serviceApiKey = key }

    fun updateServerTime(time: Long) { serverTime = time }

    /** Counts of home exits at which the rate prompt shows. */
    fun getExitRatingConfig(): String? = rateOutApp

    fun getRateInAppImpression(): String? = rateOutApp

    /** Counts of saved results at which the rate prompt shows. */
    fun getRatioSizes(): String? = rateSaveDone

    fun categoryIds(): String? = rateSaveDone

    val intervals: String? get() = rateSaveDone

    val indexConfig: String? get() = rateSaveDone

    val styleIds: String? get() = rateSaveDone

    /**
     * Before a screen that reads the lists opens without initAppConfig: takes the remote values
     * that AppPreferences keeps, when they were not set yet.
     */
    fun prepare() {
        if (rateOutApp == null || rateSaveDone == null) refresh()
    }

    /**
     * Reads the rate lists again from AppPreferences' file ("rate_out_app", "rate_save_done"), as
     * a remote config fetch may have changed them since initAppConfig. Needs the context.
     */
    fun refresh() {
        val context = appContext ?: return
        val prefs = context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE)
        rateOutApp = prefs.getString("rate_out_app", "1,2,3,4,5")
        rateSaveDone = prefs.getString("rate_save_done", "1,3,6,9")
    }

    fun onGenerateStarted() = refresh()

    /** The app whose ad config the home screen asks for (its own package). */
    fun fetchConfigAd(activity: Activity, packageName: String) {
        setContext(activity)
        this.packageName = packageName
        refresh()
    }

    fun openPackage(activity: Activity, packageName: String) = fetchConfigAd(activity, packageName)
}
