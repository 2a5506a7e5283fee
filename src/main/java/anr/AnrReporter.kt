/*
 * Uploads stored ANR reports and starts ANR detection once per process. initialize uses an atomic
 * flag as a guard. It runs uploadTopReports only when automatic app-event logging is on, and then
 * starts ANRDetector. uploadTopReports loads the report files, keeps the valid ones, sends up to
 * five, and clears them when the server confirms success.
 */
package anr

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.instrument.anrreport.ANRDetector
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    /**
     * Set by the first initialize call, so every later call sees true and returns at once.
     */
    private val isEnabled = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (isEnabled.getAndSet(true)) {
            return
        }
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadTopReports()
        }
        ANRDetector.start()
    }

    @JvmStatic
    @VisibleForTesting
    fun uploadTopReports() {
        if (Utility.isDataProcessingRestricted) {
            return
        }
        val reports = InstrumentUtility.listAnrReportFiles().mapNotNull { file ->
            val report = InstrumentData.Builder.load(file)
            if (report.isValid) report else null
        }.sortedWith { o1, o2 -> o1.compareTo(o2) }
        val array = JSONArray()
        // Caps the payload at MAX_REPORTS_TO_UPLOAD: with 8 valid reports, min(8, 5) puts indices
        // 0 to 4 into the array.
        for (i in 0 until min(reports.size, MAX_REPORTS_TO_UPLOAD)) {
            array.put(reports[i])
        }
        InstrumentUtility.sendReports(PATH, array) { graphResponse: GraphResponse ->
            try {
                if (graphResponse.error == null) {
                    val jsonObject = graphResponse.jsonObject
                    // Reports are cleared only when there is no error and "success" is true, and
                    // then every loaded valid report is cleared, not only the five sent. A missing
                    // or non-boolean "success" makes getBoolean throw, and the catch leaves the
                    // reports in place.
                    if (jsonObject?.getBoolean("success") == true) {
                        for (report in reports) {
                            report.clear()
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }

    private const val PATH = "anr_reports"
    private const val MAX_REPORTS_TO_UPLOAD = 5
}
