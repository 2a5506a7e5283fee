/*
 * Attempts a weekly subscription purchase on the PremiumManager singleton with a bare Activity and
 * records which listener callback runs. The expected outcome is exactly one onPurchaseFailed, no
 * success, and isPurchased still false.
 */
package billing

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseUnpaidTest {

    @Test
    fun freeUserStaysUnpaidThroughAPurchaseAttempt() {
        val outcomes = mutableListOf<String>()
        PremiumManager.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onPurchaseSuccess(productId: String, orderId: String) {
                outcomes += "paid"
            }

            override fun onPurchaseFailed(message: String) {
                outcomes += "failed"
            }
        })

        PremiumManager.getInstance().purchaseSubscription(Activity(), "artimind.vip.weekly.v203")

        assertEquals(listOf("failed"), outcomes)
        assertFalse(PremiumManager.getInstance().isPurchased())
        // The listener sits on the shared singleton, so it is cleared at the end; a failing
        // assertion above skips this line and leaves it set.
        PremiumManager.getInstance().setPurchaseListener(null)
    }
}
