package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn -B test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the servers' stand-in, creates App, launches the manifest's launcher intent and follows the
 * first-open path (first language of the list, Apply) to Home, writing a PNG of each screen it reaches
 * into app/target/start/. The normal test run leaves it out (app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    private val out = File(System.getProperty("start.dir", "target/start"))

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(40)
        Thread.sleep(2000) // the app's own threads (network, Room) post their results to the main looper in real time
        idle(1)
        return activity
    }

    private fun shoot(step: Int, activity: Activity) {
        val root = activity.window.decorView
        AndroidHost.layOut(root)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(step, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screen ${activity.javaClass.name}: ${file.absolutePath}")
    }

    @Test
    fun start() {
        out.mkdirs()
        ServersStandIn.start()
        val app = AndroidHost.app()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shoot(1, splash)
        var current = open(shadowOf(splash).nextStartedActivity ?: return)
        var step = 2
        while (true) {
            shoot(step++, current)
            current.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { current.javaClass.simpleName.startsWith("Language") }?.let {
                it.getChildAt(0)?.performClick()
                idle(1)
                current.findViewById<View>(R.id.btnApply)?.performClick()
                idle(1)
            }
            val next = shadowOf(current).nextStartedActivity ?: break
            if (next.component?.packageName != app.packageName) break
            current = open(next)
            if (step > 8) break
        }
    }
}
