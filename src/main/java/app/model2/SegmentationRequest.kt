/*
 * Gson-mapped segmentation record: a class name, a box given by its left, top, right and bottom
 * edges, and a point list.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class SegmentationRequest(
    @SerializedName("className") val className: String,
    @SerializedName("xLeft") val xLeft: Int,
    @SerializedName("yTop") val yTop: Int,
    @SerializedName("xRight") val xRight: Int,
    @SerializedName("yBottom") val yBottom: Int,
    @SerializedName("matrix") val matrix: List<SegmentPoint>,
)
