/*
 * Checks that LocaleHelper.setLanguage saves the code through AppPrefs and applies it both to the
 * context's resources configuration and to the JVM default locale. An empty code leaves the
 * earlier choice in place, and applySavedLanguage applies again whatever AppPrefs holds.
 */
package app.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun chosenLanguageIsSavedAndApplied() {
        LocaleHelper.setLanguage("fr", context)
        assertEquals("fr", AppPrefs(context).getSavedLanguage(context))
        assertEquals("fr", context.resources.configuration.locale.language)
        assertEquals("fr", Locale.getDefault().language)
    }

    @Test
    fun emptyCodeChangesNothing() {
        LocaleHelper.setLanguage("de", context)
        // "de" is set first so that the empty call has a known language to keep; the two checks
        // below see "de" only if the empty code was neither stored nor applied.
        LocaleHelper.setLanguage("", context)
        assertEquals("de", AppPrefs(context).getSavedLanguage(context))
        assertEquals("de", context.resources.configuration.locale.language)
    }

    @Test
    fun savedLanguageIsAppliedAgainAtStart() {
        AppPrefs(context).saveLanguage(context, "hi")
        LocaleHelper.applySavedLanguage(context)
        assertEquals("hi", context.resources.configuration.locale.language)
    }
}
