package prompt

/**
 * One help card of the advanced settings' InfoView: key is the setting it explains (InfoView's
 * *_INFO constants), title the card's heading and subtitle its text.
 */
data class InfoItem(
    val key: String,
    val title: String,
    val subtitle: String
)
