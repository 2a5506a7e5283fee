package host

import android.app.ActivityThread
import android.content.Context
import android.content.ContextWrapper
import android.os.Process
import com.elrino.artimindchatbox.App
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the Android host's part before App is created: at install Android grants every permission
 * of the manifest whose protection level is normal (INTERNET, ACCESS_NETWORK_STATE ...), which
 * Robolectric does not. Test classes that need App are annotated
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`, so that App is created here, after the grant.
 */
object AndroidHost {

    /** Android's dangerous permissions that the manifest asks for: they are asked at run time, not granted. */
    private val runtimePermissions = setOf(
        "android.permission.CAMERA",
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.POST_NOTIFICATIONS",
        "android.permission.RECORD_AUDIO",
    )

    /** Grants the manifest's install-time permissions, then creates App (onCreate runs) and returns it. */
    fun app(): App {
        // The system context: asking the instrumentation for a context would create App already.
        val system = ActivityThread::class.java.getMethod("getSystemContext").invoke(RuntimeEnvironment.getActivityThread()) as Context
        // The package is installed only with App, so the permissions are read from the manifest itself.
        val manifest = File(System.getProperty("manifest.path", "../src/main/AndroidManifest.xml")).readText()
        val requested = Regex("<uses-permission\\s+android:name=\"([^\"]+)\"").findAll(manifest).map { it.groupValues[1] }.toList()
        val granted = requested.filterNot { it in runtimePermissions }
        shadowOf(ContextWrapper(system)).grantPermissions(Process.myPid(), Process.myUid(), *granted.toTypedArray())
        return RuntimeEnvironment.getApplication() as App
    }
}
