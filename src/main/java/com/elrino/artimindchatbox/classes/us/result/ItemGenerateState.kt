/*
 * Holds one generated item's output path and its integer status.
 */
package com.elrino.artimindchatbox.classes.us.result

data class ItemGenerateState(
    val generatePath: String? = "",
    val status: Int = 0
)
