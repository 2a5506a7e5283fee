/*
 * Applies an app language to the default Locale and the resource configuration, and stores it
 * through AppPrefs. At startup applySavedLanguage reads the stored tag: an empty value keeps the
 * system default, and anything else goes through setLanguage, which stores the tag again before
 * updating resources.
 */
package app.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    private var currentLocale: Locale? = null

    private fun persistLanguage(lang: String, context: Context?) {
        context?.let {
            AppPrefs(context).saveLanguage(context, language = lang)
        }
    }

    fun setLanguage(lang: String, context: Context) {
        // An empty tag is ignored, so the locale, the stored value and the resources all stay as
        // they were.
        if (lang.equals("", true)) {
            return
        }
        currentLocale = Locale(lang)
        persistLanguage(lang, context)

        currentLocale?.let { Locale.setDefault(it) }
        val config = Configuration()
        config.locale = currentLocale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun applySavedLanguage(context: Context) {
        val lang = AppPrefs(context).getSavedLanguage(context)!!
        if (lang == "") {
            val config = Configuration()
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            config.locale = locale
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        } else {
            setLanguage(lang, context)
        }
    }
}
