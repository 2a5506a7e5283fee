package app.model2

import com.google.gson.annotations.SerializedName

/**
 * One point of a segment's outline, in pixels of the uploaded image.
 */
class SegmentPoint(
    @SerializedName("x") private val x: Float,
    @SerializedName("y") private val y: Float,
) {
    fun x(): Float = x

    fun y(): Float = y
}
