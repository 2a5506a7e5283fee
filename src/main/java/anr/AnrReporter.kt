package anr

import a8.f0_2
import a8.y_2
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.r0_2
import oa.c_2
import oa.k_2
import org.json.JSONArray
import org.json.JSONException
import anr.b_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val isEnabled = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        // getAndSet lets only the first call proceed; every later call returns here at once.
        if (isEnabled.getAndSet(true)) {
            return
        }
        if (y_2.p()) {
            uploadTopReports()
        }
        b_2.d()
    }

    @JvmStatic
    @VisibleForTesting
    fun uploadTopReports() {
        if (r0_2.a0()) {
            return
        }
        val reports = k_2.l().mapNotNull { file ->
            val report = c_2.a_2.d(file)
            if (report.f()) report else null
        }.sortedWith { o1, o2 -> o1.b(o2) }
        val array = JSONArray()
        // At most five reports are sent, taken from the front of the sorted list.
        for (i in 0 until min(reports.size, MAX_REPORTS_TO_UPLOAD)) {
            array.put(reports[i])
        }
        k_2.s(PATH, array) { graphResponse: f0_2 ->
            try {
                if (graphResponse.b() == null) {
                    val jsonObject = graphResponse.d()
                    // getBoolean throws JSONException when "success" is absent. That exception is
                    // swallowed, so the reports are left as they were.
                    if (jsonObject?.getBoolean("success") == true) {
                        for (report in reports) {
                            report.a()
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
