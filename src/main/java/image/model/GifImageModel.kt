/*
 * Image model that names a GIF by a string, with value equality on its two fields.
 */
package image.model

class GifImageModel(
    override val modelId: Int,
    val gifDrawable: String
) : ImageModel(modelId) {

    /**
     * Two models are equal when both the id and the gifDrawable string match; hashCode combines
     * the same two fields so hashed collections agree with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GifImageModel) return false

        if (modelId != other.modelId) return false
        if (gifDrawable != other.gifDrawable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = modelId.hashCode()
        result = 31 * result + gifDrawable.hashCode()
        return result
    }

    override fun toString(): String {
        return "OBGifImageModel(name=$modelId, gifDrawable=$gifDrawable)"
    }


}
