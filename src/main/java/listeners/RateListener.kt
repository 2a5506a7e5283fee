package listeners

/**
 * Answers of the rating dialog (dialogs.RateDialog): the stars the user gave, or a close without rating.
 */
interface RateListener {
    fun onRate(rating: Float, comment: String?)
    fun onClose()
}
