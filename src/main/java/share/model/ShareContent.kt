/*
 * Parcelable share model carrying media, a photo, tags and a caption, restored from a Parcel
 * through CREATOR. After the superclass data, fields are written and read in the same order:
 * media, photo, tags, caption.
 */
package share.model

import android.os.Parcel
import android.os.Parcelable

class ShareContent : ShareModel<ShareContent, Any> {
    private val tags: List<String>?
    val photo: SharePhoto?
    val media: ShareMedia<*, *>?
    val caption: String?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(media, 0)
        out.writeParcelable(photo, 0)
        out.writeStringList(tags)
        out.writeString(caption)
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    fun getTags(): List<String>? = tags?.toList()

    constructor(parcel: Parcel) : super(parcel) {
        media = parcel.readParcelable(ShareMedia::class.java.classLoader)
        photo = parcel.readParcelable(SharePhoto::class.java.classLoader)
        tags = parcel.readTags()
        caption = parcel.readString()
    }

    // An empty list is read back as null.
    private fun Parcel.readTags(): List<String>? {
        val strings = ArrayList<String>()
        this.readStringList(strings)
        if (strings.isEmpty()) {
            return null
        }
        // Copies out of the temporary ArrayList into a new list.
        return strings.toList()
    }

    companion object CREATOR : Parcelable.Creator<ShareContent> {
        override fun createFromParcel(parcel: Parcel): ShareContent {
            return ShareContent(parcel)
        }

        override fun newArray(size: Int): Array<ShareContent?> {
            return arrayOfNulls(size)
        }
    }
}
