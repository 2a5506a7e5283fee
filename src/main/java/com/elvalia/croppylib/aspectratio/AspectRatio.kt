package com.elvalia.croppylib.aspectratio

/**
 * The crop frame's proportions, width to height. ASPECT_FREE has none: the frame takes the whole photo.
 */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    ASPECT_FREE(0f, 0f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_PIN_POST(2f, 3f),
    ASPECT_9_16(9f, 16f),
    ASPECT_16_9(16f, 9f),
}
