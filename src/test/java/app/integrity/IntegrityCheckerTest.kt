package app.integrity

import android.app.Application
import android.content.Context
import app.ai.network.ServersStandIn
import com.elrino.integrity.model.ElrinoToken
import host.AndroidHost
import interceptor.ApiInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegrityCheckerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The request and answer lines that the checker's HTTP log writes. */
    private val exchanges = mutableListOf<String>()
    private val httpLog = object : Handler() {
        override fun publish(record: LogRecord) {
            // Other tests' clients log to the same logger; only the licence server's lines count.
            if ("/api/integrity-token" in record.message) synchronized(exchanges) { exchanges += record.message }
        }
        override fun flush() {}
        override fun close() {}
    }

    // Held here: the logging framework keeps its loggers only weakly, and a collected logger loses this handler.
    private val okHttpLogger: Logger = Logger.getLogger("okhttp3.OkHttpClient")

    @Test
    fun licenceServerRefusesTheTokenAndTheCheckStaysInForce() {
        ServersStandIn.start()
        okHttpLogger.addHandler(httpLog)
        // A token from an earlier run that has not expired goes to the server without asking Play.
        app.getSharedPreferences("integrity_app", Context.MODE_PRIVATE).edit()
            .putString("token_integrity", ElrinoToken("token-from-play").toJson()).commit()
        // As App.initImageApi sets the checker up.
        val checker = IntegrityChecker.get()
        checker.initialize(app, 10L, "app", ApiInterceptor(), null, false)
        checker.setBaseUrl("https://api.imageservice.example/")

        checker.startCheckIntegrity(app, "service-key", app.packageName)
        AndroidHost.idleUntil("the licence server's answer") { synchronized(exchanges) { exchanges.size } >= 2 }

        assertEquals("--> POST https://api.imageservice.example/api/integrity-token", exchanges[0].substringBefore(" ("))
        assertEquals("<-- 403 Forbidden", exchanges[1].substringBefore(" https"))
        okHttpLogger.removeHandler(httpLog)
    }
}
