package model

/**
 * One topic on the feedback screen (TagAdapter): its text and whether the user picked it.
 */
data class TagItem(val text: String, var isSelected: Boolean = false)
