/*
 * Backs a subscription screen by building three plan entries, filling their prices from
 * PremiumManager at construction, tracking the chosen plan and starting the purchase or
 * subscription for it. The entry at index 1 is monthly or yearly depending on the AppPreferences
 * region and subUi checks. loadPrices repeats that same test, so each index keeps its plan type.
 * Prices arrive from getPrice in micro-units, are divided by 1_000_000 and are formatted with the
 * product's currency code. pageIndex advances on a timer to cycle through the four titleIds.
 */
package app.subscription

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.discountPercentMonthly
import app.ads.reward.discountPercentYearly
import billing.PremiumManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Currency

open class SubscriptionViewModel() : ViewModel() {
    val pageIndex = MutableLiveData(0)
    val yearlyPrice = MutableLiveData("")
    val trialPrice = MutableLiveData("")

    /**
     * Supplies the isUsRegion and subUi checks that decide which plan sits at index 1.
     */
    private val billingManager = AppPreferences.getInstance()
    private var navigationJob: Job? = null

    /**
     * Written only by continueWithPlan and read by getProductId, so until a purchase starts it
     * stays Yearly.
     */
    var selectedType = SubType.Yearly
        private set

    /**
     * Property initializers run before the init block, which is declared last. That ordering means
     * this list already exists when loadPrices overwrites its literal prices.
     */
    val items = mutableListOf<SubItem>().apply {
        add(
            SubItem(
                R.string.sub_weekly,
                SubType.Weekly,
                "$4.99",
                "$9.99"
            )
        )
        add(
            if (billingManager.isUsRegion()) {
                if (billingManager.subUi == "new_month") {
                    SubItem(R.string.sub_monthly, SubType.Monthly, "$9.99", "$9.99", true)
                } else {
                    SubItem(R.string.sub_yearly, SubType.Yearly, "$23.99", "$99.99", true)
                }
            } else {
                SubItem(R.string.sub_yearly, SubType.Yearly, "$23.99", "$99.99", true)

            }
        )

        add(
            SubItem(
                nameStrId = R.string.sub_lifetime,
                subType = SubType.LifeTime,
                discountPrice = "$49.99",
                originalPrice = "$89.99"
            )
        )
    }
    /**
     * There are four titles, and onNavigateToNextPage keeps pageIndex within 0..3 to index into
     * this list.
     */
    val titleIds = listOf(
        R.string.sub_page_title_first,
        R.string.sub_page_title_second,
        R.string.sub_page_title_third,
        R.string.sub_page_title_fourth
    )

    /**
     * Writes each item by fixed index. It relies on items being built as weekly, then monthly or
     * yearly, then lifetime.
     */
    private fun loadPrices() {
        val weekly = getLocalizedPrice("artimind.vip.weekly.v203", 2, 1.0)
        val monthly = getLocalizedPrice("artimind.vip.monthly.v203", 2, 1.0)
        val yearly = getLocalizedPrice("artimind.vip.yearly.v203.notrial", 2, 1.0)
        yearlyPrice.value = yearly
        val yearlyTrial = getLocalizedPrice("artimind.vip.yearly.v203.trial3", 2, 1.0)
        trialPrice.value = yearlyTrial
        val lifetime = getLocalizedPrice("artimind.vip.lifetime.v203", 1, 1.0)

        // priceUnit divides the price, so 0.5 doubles it and 0.1 multiplies it by ten. For
        // example, 4.99 becomes 9.98 and 23.99 becomes 239.9 before rounding. These values go into
        // originalPrice, which the adapter shows struck through.
        val weeklyAfterSale = getLocalizedPrice("artimind.vip.weekly.v203", 2, priceUnit = 0.5)
        val monthlyAfterSale = getLocalizedPrice("artimind.vip.monthly.v203", 2, priceUnit = 0.5)
        val yearlyAfterSale =
            getLocalizedPrice("artimind.vip.yearly.v203.notrial", 2, priceUnit = 0.1)

        // Uses the same 1_000_000 micro scale as getLocalizedPrice, further divided by 52. For
        // example, 104_000_000 micros gives 2.0.
        val yearlyPerWeek =
            PremiumManager.getInstance().getPrice(
                "artimind.vip.yearly.v203.notrial",
                2
            ) / 52_000_000.0
        val yearlyPerWeekPriceCurrencyCode = PremiumManager.getInstance()
            .getCurrency("artimind.vip.yearly.v203.notrial", 2)
        val yearlyPerWeekStr =
            formatPrice(yearlyPerWeek, yearlyPerWeekPriceCurrencyCode)

        // Divided by 4 instead, so 9_990_000 micros gives about 2.50, which the zero-decimal
        // format shows as 2.
        val monthlyPerWeek =
            PremiumManager.getInstance()
                .getPrice("artimind.vip.monthly.v203", 2) / 4_000_000.0
        val monthlyPerWeekPriceCurrencyCode = PremiumManager.getInstance()
            .getCurrency("artimind.vip.monthly.v203", 2)
        val monthlyPerWeekStr =
            formatPrice(monthlyPerWeek, monthlyPerWeekPriceCurrencyCode)


        val lifeTimeAfterSale =
            getLocalizedPrice("artimind.vip.lifetime.v203", 1, priceUnit = 0.5)

        // Raw micros, not formatted strings, are passed to the discount-percent helpers.
        val yearlyPriceMicros = PremiumManager.getInstance().getPrice("artimind.vip.yearly.v203.notrial", 2)
        val monthlyPriceMicros = PremiumManager.getInstance().getPrice("artimind.vip.monthly.v203", 2)
        val weeklyPriceMicros = PremiumManager.getInstance().getPrice("artimind.vip.weekly.v203", 2)

        items[0] = items[0].copy(discountPrice = weekly, originalPrice = weeklyAfterSale)
        items[1] = if (billingManager.isUsRegion()) {
            if (billingManager.subUi == "new_month") {
                items[1].copy(
                    discountPrice = monthly,
                    originalPrice = monthlyAfterSale,
                    pricePerWeek = monthlyPerWeekStr ?: "",
                    saleOffPercent = discountPercentMonthly(weeklyPriceMicros.toDouble(), monthlyPriceMicros.toDouble())
                )
            } else {
                items[1].copy(
                    discountPrice = yearly,
                    originalPrice = yearlyAfterSale,
                    pricePerWeek = yearlyPerWeekStr ?: "",
                    saleOffPercent = discountPercentYearly(weeklyPriceMicros.toDouble(), yearlyPriceMicros.toDouble())
                )
            }
        } else {
            // Outside the US region, saleOffPercent is left as it was on the original item.
            items[1].copy(
                discountPrice = yearly,
                originalPrice = yearlyAfterSale,
                pricePerWeek = yearlyPerWeekStr ?: ""
            )
        }
        items[2] = items[2].copy(discountPrice = lifetime, originalPrice = lifeTimeAfterSale)
    }

    fun formatPrice(amount: Double, currency: String): String {
        // An empty currency code yields an empty string without any lookup. Currency.getInstance
        // throws IllegalArgumentException for a code it does not recognise.
        if (currency.isEmpty()) {
            return ""
        } else {
            val format = NumberFormat.getCurrencyInstance()
            // Zero fraction digits round to whole units, so 4.99 is shown as 5 in the device's
            // default locale format.
            format.maximumFractionDigits = 0
            format.currency = Currency.getInstance(currency)
            return format.format(amount)
        }
    }

    // productType is 1 for the lifetime purchase and 2 for subscriptions
    fun getLocalizedPrice(productId: String, productType: Int, priceUnit: Double): String {
        // Micros are converted to whole units, then divided by priceUnit. A priceUnit of 1.0
        // leaves the store price unchanged.
        val price =
            PremiumManager.getInstance().getPrice(productId, productType) / 1_000_000.0 / priceUnit
        val priceCurrencyCode =
            PremiumManager.getInstance().getCurrency(productId, productType)
        val priceString = formatPrice(price, priceCurrencyCode)
        return priceString ?: ""
    }

    fun getProductId(): String {
        // Reads selectedType as last set by continueWithPlan. The else branch returns the yearly
        // no-trial product.
        return when (selectedType) {
            SubType.Weekly -> "artimind.vip.weekly.v203"
            SubType.Yearly -> "artimind.vip.yearly.v203.notrial"
            SubType.LifeTime -> "artimind.vip.lifetime.v203"
            else -> "artimind.vip.yearly.v203.notrial"
        }
    }

    fun cancelNavigation() {
        navigationJob?.cancel()
    }

    fun onNavigateToNextPage() {
        // Each call replaces navigationJob, so cancelNavigation stops only the most recently
        // started delay.
        navigationJob = viewModelScope.launch {
            delay(1500)
            if (pageIndex.value != null) {
                // After 1.5 s, the index steps 0, 1, 2, 3 and then wraps back to 0.
                if (pageIndex.value!! < 3)
                    pageIndex.value = pageIndex.value?.plus(1)
                else
                    pageIndex.value = 0
            }
        }
    }

    fun selectType(subType: SubType) {
        // Entries are replaced with copies in which only items matching subType are selected. The
        // adapter sees the change only after the list is passed to submitList again.
        for (i in items.indices)
            items[i] = items[i].copy(selected = items[i].subType == subType)

    }

    fun continueWithPlan(activity: AppCompatActivity, triggerFrom: String) {
        // first throws NoSuchElementException when no item is selected.
        selectedType = items.first { it.selected }.subType
        with(items.first { it.selected }) {
            when (this.subType) {
                SubType.LifeTime -> {
                    AnalyticsLogger
                        .logEventWithBundle(
                            "iap_continue_click", bundleOf(
                                "package_time" to "life_time",
                                "source" to triggerFrom
                            )
                        )
                    activity.intent = Intent()
                    PremiumManager.getInstance()
                        .purchase(activity, "artimind.vip.lifetime.v203")
                }

                SubType.Weekly -> {
                    AnalyticsLogger
                        .logEventWithBundle(
                            "iap_continue_click", bundleOf(
                                "package_time" to "weekly",
                                "source" to triggerFrom
                            )
                        )
                    activity.intent = Intent()
                    PremiumManager.getInstance()
                        .subscribe(activity, "artimind.vip.weekly.v203")
                }

                // For the yearly plan, the analytics event is logged after the subscribe call.
                // Weekly and lifetime log before their billing call, and monthly logs nothing.
                SubType.Yearly -> {
                    activity.intent = Intent()
                    PremiumManager.getInstance()
                        .subscribe(activity, "artimind.vip.yearly.v203.notrial")
                    AnalyticsLogger
                        .logEventWithBundle(
                            "iap_continue_click", bundleOf(
                                "package_time" to "yearly",
                                "source" to triggerFrom
                            )
                        )
                }

                SubType.Monthly -> {
                    activity.intent = Intent()
                    PremiumManager.getInstance()
                        .subscribe(activity, "artimind.vip.monthly.v203")
                }
            }
        }
    }

    /**
     * Runs once per ViewModel instance, so prices are fetched only at construction and not
     * refreshed later.
     */
    init {
        loadPrices()
    }
}
