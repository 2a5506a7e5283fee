package host

import android.app.Activity
import android.app.ActivityThread
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.elrino.artimindchatbox.App
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import java.io.File
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Plays the Android host's part before App is created: at install Android grants every permission
 * of the manifest whose protection level is normal (INTERNET, ACCESS_NETWORK_STATE ...), which
 * Robolectric does not. Test classes that need App are annotated
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`, so that App is created here, after the grant.
 * Android binds only a service that the manifest declares; Robolectric connects any bind, with a null
 * binder. Firebase's sessions library binds its lifecycle service, which this manifest does not declare,
 * so that bind fails here as on Android (with a null binder its thread would end the process).
 * The app's video screens come, on Play, in the `aivideo` split of the package; Android installs such
 * an app with its splits, whose names the package manager reports (PackageInfo.splitNames), and Play's
 * SplitInstallManager reads its installed modules there. The package is installed here with that split.
 * On Android (the Dalvik VM's name) Retrofit hands a call's callbacks to the main thread; it reads that
 * name once, when its Platform loads, so Platform is loaded here under it.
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

    /**
     * Runs when the package (named by the application id, not the manifest's package) is installed and App
     * attached, before App.onCreate, which asks for the installed modules. Held here: the monitor keeps its
     * callbacks only weakly.
     */
    private val installed = ApplicationLifecycleCallback { app, stage ->
        if (stage != ApplicationStage.PRE_ON_CREATE) return@ApplicationLifecycleCallback
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            splitNames = arrayOf("aivideo")
            applicationInfo.splitNames = splitNames
        }
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        ShadowInstrumentation::class.java.getDeclaredMethod("declareComponentUnbindable", ComponentName::class.java)
            .apply { isAccessible = true }
            .invoke(instrumentation, ComponentName(app.packageName, "com.google.firebase.sessions.SessionLifecycleService"))
    }

    /** Grants the manifest's install-time permissions, then creates App (onCreate runs) and returns it. */
    fun app(): App {
        // The package is installed only when App is created, so the manifest is read from the file the
        // build names; asking the instrumentation for a context would create App already.
        val config = Properties().apply {
            AndroidHost::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
        }
        val manifest = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(File(config.getProperty("android_merged_manifest")))
        val uses = manifest.getElementsByTagName("uses-permission")
        val granted = (0 until uses.length)
            .map { (uses.item(it) as org.w3c.dom.Element).getAttributeNS("http://schemas.android.com/apk/res/android", "name") }
            .filterNot { it in runtimePermissions }
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(installed)
        val thread = RuntimeEnvironment.getActivityThread()
        val system = ActivityThread::class.java.getMethod("getSystemContext").invoke(thread) as Context
        shadowOf(ContextWrapper(system)).grantPermissions(Process.myPid(), Process.myUid(), *granted.toTypedArray())
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        return RuntimeEnvironment.getApplication() as App
    }

    /**
     * Runs the main looper, as Android runs it in real time, until [condition] holds while the app's own threads
     * (network, Room, decoding) post their results; fails naming [what] after [timeoutMs].
     */
    fun idleUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Waits as [idleUntil] for the next screen that [from] starts, and returns its intent. */
    fun awaitStartedActivity(from: Activity, timeoutMs: Long = 20_000): Intent {
        var next: Intent? = null
        idleUntil("a screen started from ${from.javaClass.simpleName}", timeoutMs) {
            shadowOf(from).nextStartedActivity?.also { next = it } != null
        }
        return next!!
    }

    /** Measures and lays out [view] on this host's screen, 1080 x 1920 pixels, as a window's first frame would. */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
