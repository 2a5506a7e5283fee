package generation

/**
 * The position of the style last picked in the result screen's style list.
 */
object StylePositionStore {
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
