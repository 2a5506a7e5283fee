/*
 * Inflates each paywall layout through DataBindingUtil and checks what the data-binding mapper
 * returns for it. The first test checks that each layout yields exactly the binding class its
 * screen expects. The second test checks that the plan-row includes sit in each pack container in
 * weekly, yearly, lifetime order. Both tests share the bind helper and the themed inflater.
 */
package app.databinding2

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The paywalls' layouts, under the names their screens give, bound through the merged mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionLayoutsTest {

    /**
     * Wrapping the application in AppTheme makes theme attributes that the layouts refer to
     * resolve when they are inflated.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * With a null parent and attachToParent false, the root comes back detached, so any parent
     * checked in the tests belongs to the layout itself.
     */
    private fun bind(layout: Int): ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun eachPaywallLayoutGivesTheBindingItsScreenTakes() {
        // The comparison is on javaClass, so a subclass of the expected binding still fails. The
        // keys are layout ids, so a repeated id would keep only its last entry.
        mapOf(
            R.layout.Y to ChatBindingImpl::class.java,
            R.layout.activity_us_subscription_one_pack to ActivityUsSubOnePackBinding::class.java,
            R.layout.activity_us_subscription_convert_normal to SliderScreenBinding::class.java,
            R.layout.activity_us_subscription_convert_sale to IapCountdownBinding::class.java,
            R.layout.activity_us_subscription_convert_three_package to PackListBinding::class.java,
            R.layout.d0 to LottieSliderBindingImpl::class.java,
            R.layout.activity_sub_convert4 to BarrierContentBinding::class.java,
            R.layout.activity_us_sub_splash to PackSplashBinding::class.java,
        ).forEach { (layout, type) -> assertEquals(type, bind(layout).javaClass) }
    }

    @Test
    fun planRowsAreTheIncludesInLayoutOrderWeeklyYearlyLifetime() {
        // The cast reaches the generated include fields and throws ClassCastException if the
        // mapper returned another binding.
        val splash = bind(R.layout.activity_us_sub_splash) as PackSplashBindingBase
        // List equality checks both count and order: the container must hold exactly these three
        // include roots and nothing else.
        assertEquals(
            listOf(splash.layoutWeekly.root, splash.layoutYearly.root, splash.layoutLifetime.root),
            (splash.packContainer as ViewGroup).children.toList()
        )
        val threePackage = bind(R.layout.activity_us_subscription_convert_three_package) as BasePackListBinding
        assertEquals(
            listOf(threePackage.layoutWeekly.root, threePackage.layoutYearly.root, threePackage.layoutLifetime.root),
            (threePackage.packContainer as ViewGroup).children.toList()
        )
        val sale = bind(R.layout.activity_us_subscription_convert_sale) as BaseIapBinding
        // The sale layout has no plan list to check; its features include must instead be a direct
        // child of the root, compared by identity.
        assertSame(sale.root, sale.layoutFeatures.root.parent)
    }
}
