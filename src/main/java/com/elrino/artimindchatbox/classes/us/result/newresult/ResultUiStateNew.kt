/*
 * Immutable snapshot of the result screen's images; a null field means not yet loaded, and the
 * slider pair arrives together.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.graphics.Bitmap

data class ResultUiStateNew(
    val bitmapAi: Bitmap? = null,
    val bitmapGenerating: Bitmap? = null,
    val bitmapLock: Bitmap? = null,
    val bitmapSlider: Pair<Bitmap, Bitmap>? = null,
    val originalPath: String? = null,
)
