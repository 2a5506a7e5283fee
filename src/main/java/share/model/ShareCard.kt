/*
 * Parcelable share model holding an optional title, description, photo and video, created either
 * through Builder or from a Parcel. writeToParcel and the Parcel constructor must handle fields in
 * the same order: superclass data first, then title, description, photo and video. Changing one
 * without the other misreads the stream.
 */
package share.model

import android.os.Parcel
import android.os.Parcelable

class ShareCard : ShareModel<ShareCard, ShareCard.Builder> {
    val description: String?
    val title: String?
    val photo: SharePhoto?
    val video: VideoContent?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        out.writeParcelable(photo, 0)
        out.writeParcelable(video, 0)

    }
    private constructor(builder: Builder) : super(builder) {
        title = builder.getTitle()
        description = builder.getDescription()
        photo = builder.getPhoto()
        video = builder.getVideo()
    }

    constructor(parcel: Parcel): super(parcel) {
        title = parcel.readString()
        description = parcel.readString()
        val photoBuilder = SharePhoto.Builder().readFrom(parcel)
        // Photo is restored only when the read builder has a bitmap or an image URL; otherwise it
        // stays null.
        photo = if (photoBuilder.getBitmap() == null && photoBuilder.getImageUrl() == null) {
            null
        } else {
            photoBuilder.build()
        }
        // Always yields a VideoContent: if null was written, copyFrom leaves the builder empty and
        // build gives one whose videoUri is null.
        video = VideoContent.Builder().readFrom(parcel).build()
    }

    companion object CREATOR : Parcelable.Creator<ShareCard> {
        override fun createFromParcel(source: Parcel): ShareCard {
            return ShareCard(source)
        }

        override fun newArray(size: Int): Array<ShareCard?> {
            return arrayOfNulls(size)
        }
    }

    class Builder : ShareModel.Builder<ShareCard, Builder>() {
        private var title: String? = null
        private var description: String? = null
        private var photo: SharePhoto? = null
        private var video: VideoContent? = null

        fun getTitle(): String? = title
        fun getDescription(): String? = description
        fun getPhoto(): SharePhoto? = photo
        fun getVideo(): VideoContent? = video

        override fun build() = ShareCard(this)

        fun setVideo(videoContent: VideoContent?): Builder {
            // A null argument keeps whatever video was set before.
            if (videoContent == null) {
                return this
            }
            // Stores a new VideoContent carrying the same videoUri rather than the passed object
            // itself.
            video = VideoContent.Builder().copyFrom(videoContent).build()
            return this
        }

    }
}
