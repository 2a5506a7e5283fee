package app.subscription

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.ads.reward.AppPreferences
import billing.PremiumManager
import billing.PurchaseListener
import com.elrino.artimindchatbox.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The plan list of the subscription screens: store prices, the sale reference prices, the plan bought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionViewModelTest {

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        // The preferences live on the application object, as App.onCreate sets them up.
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun plansShowStorePricesInWholeUnitsBesideTheirSaleReferencePrices() {
        val viewModel = SubscriptionViewModel()

        // Outside the US region the middle plan is the yearly one, preselected.
        assertEquals(listOf(SubType.Weekly, SubType.Yearly, SubType.LifeTime), viewModel.items.map { it.subType })
        assertEquals(listOf(false, true, false), viewModel.items.map { it.selected })
        // Weekly $4.99: shown as $5, the struck-through price is twice the price.
        assertEquals("\$5", viewModel.items[0].discountPrice)
        assertEquals("\$10", viewModel.items[0].originalPrice)
        // Yearly $99.99: ten times the price struck through, about $1.92 a week.
        assertEquals("\$100", viewModel.items[1].discountPrice)
        assertEquals("\$1,000", viewModel.items[1].originalPrice)
        assertEquals("\$2", viewModel.items[1].pricePerWeek)
        assertEquals("\$80", viewModel.items[2].discountPrice)
        assertEquals("\$100", viewModel.yearlyPrice.value)
    }

    @Test
    fun continuingBuysTheSelectedPlanAndAFreeUserStaysUnpaid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val failures = mutableListOf<String>()
        PremiumManager.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onPurchaseFailed(message: String) {
                failures += message
            }
        })
        val viewModel = SubscriptionViewModel()

        viewModel.selectType(SubType.Weekly)
        viewModel.continueWithPlan(activity, "TRIGGER_AT_HOME")

        assertEquals(listOf(true, false, false), viewModel.items.map { it.selected })
        assertEquals(SubType.Weekly, viewModel.selectedType)
        assertEquals("artimind.vip.weekly.v203", viewModel.getProductId())
        assertEquals(1, failures.size)
        assertFalse(PremiumManager.getInstance().isPurchased())
        PremiumManager.getInstance().setPurchaseListener(null)
    }
}
