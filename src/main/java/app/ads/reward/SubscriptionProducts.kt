/*
 * Holds fixed lookup data: a map from short number-and-period keys to store product ids, the list
 * of yearly product ids, and a list of blocked words. Nothing here changes at runtime, and the
 * getters hand back the same read-only instances.
 */
package app.ads.reward

object SubscriptionProducts {

    /**
     * Keys pair a number with a period, for example "50_yearly", and each maps to one product id
     * string.
     */
    private val productIdMap = mapOf(
        "30_weekly" to "artimind.weekly.sale30.v203",
        "40_weekly" to "artimind.weekly.sale40.v203",
        "50_weekly" to "artimind.weekly.sale50.v203",
        "60_weekly" to "artimind.weekly.sale60.v203",
        "70_weekly" to "artimind.weekly.sale70.v203",

        "30_yearly" to "artimind.yearly.sale30.v203",
        "40_yearly" to "artimind.yearly.sale40.v203",
        "50_yearly" to "artimind.yearly.sale50.v203",
        "60_yearly" to "artimind.yearly.sale60.v203",
        "70_yearly" to "artimind.yearly.sale70.v203",



        )

    private val yearlyProductIds = listOf(
        "artimind.yearly.sale30.v203",
        "artimind.yearly.sale40.v203",
        "artimind.yearly.sale50.v203",
        "artimind.yearly.sale60.v203",
        "artimind.yearly.sale70.v203"
    )

    /**
     * Holds map keys rather than product ids, unlike yearlyProductIds, which holds the map's
     * values.
     */
    private val weeklyProductIds: List<String> = listOf(
        "30_weekly",
        "40_weekly",
        "50_weekly",
        "60_weekly",
        "70_weekly"
    )

    /**
     * Entries are lowercase, and some contain spaces or hyphens; this object only stores the list
     * and does no matching itself.
     */
    val blockedWords = listOf(
        "ahole", "anus", "ash0le", "ash0les", "asholes", "ass monkey", "assface",
        "assh0le", "assh0lez", "asshole", "assholes", "assholz", "asswipe", "azzhole",
        "blow job", "butthole", "buttwipe", "c0ck", "c0cks", "c0k", "clit",
        "cocksucker", "cock-sucker", "cum", "dick", "f u c k", "f u c k e r",
        "flipping the bird", "fuck", "fucker", "fuckin", "fucking", "fucks", "fuk",
        "fukah", "fuken", "fuker", "fukin", "fukk", "fukkah", "fukken", "fukker",
        "fukkin", "n1gr", "orgasim;", "orgasm", "orgasum", "peeenus", "peeenusss",
        "peenus", "peinus", "pen1s", "penas", "penis", "penis-breath", "penus",
        "penuus", "pussee", "pussy", "semen", "sex", "va1jina", "vag1na", "vagiina",
        "vagina", "vaj1na", "vajina", "vullva", "vulva", "xxx", "blowjob",
        "clit", "asshole", "clits", "cock", "masturbate", "masterbat", "masterbat3",
        "pusse", "pussy", "shemale", "fuck", "dick", "fuk", "fu\\(", "masturbat", "porn", "p0rn", "pr0n", "naked"
    )

    fun getProductIdMap(): Map<String, String> {
        return productIdMap
    }

    /**
     * Returns the list itself, in the order declared.
     */
    fun getYearlyProductIds(): List<String> {
        return yearlyProductIds
    }
}
