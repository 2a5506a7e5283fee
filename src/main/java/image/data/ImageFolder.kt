/*
 * Describes one image bucket by id, name and cover image path, with a mutable image count.
 */
package image.data

class ImageFolder(
    val bucketId: String?,
    val bucketName: String?,
    val coverImagePath: String?,
) {
    var imagesCount: Int = 0
    /**
     * Equality and hashCode use only the three constructor values, so two folders that differ only
     * in imagesCount compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFolder) return false

        if (bucketId != other.bucketId) return false
        if (bucketName != other.bucketName) return false
        if (coverImagePath != other.coverImagePath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bucketId?.hashCode() ?: 0
        result = 31 * result + (bucketName?.hashCode() ?: 0)
        result = 31 * result + (coverImagePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageFolder(bucketId=$bucketId, bucketName=$bucketName, coverImagePath=$coverImagePath, imagesCount=$imagesCount)"
    }
}
