package aspectratio

/**
 * The crop frame's aspect ratios (width : height). ASPECT_FREE lets the frame take any shape.
 */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    ASPECT_FREE(-1f, -1f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_9_16(9f, 16f),
    ASPECT_16_9(16f, 9f),
    ASPECT_PIN_POST(2f, 3f);

    val isFree: Boolean
        get() = this == ASPECT_FREE
}
