/*
 * Parcelable video media that holds one optional video URI and always reports its content type as
 * VIDEO. Instances come from Builder, which can copy another VideoContent or read one nested in a
 * Parcel. They also come from the Parcel constructor, which reads the superclass data and then the
 * URI, matching writeToParcel.
 */
package share.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class VideoContent : ShareMedia<VideoContent, VideoContent.Builder> {
    override val contentType: ShareMedia.Type
        get() {
            return type
        }

    private val type = ShareMedia.Type.VIDEO
    val videoUri: Uri?

    private constructor(builder: Builder): super(builder) {
        videoUri = builder.getVideoUri()
    }

    constructor(parcel: Parcel): super(parcel) {
        videoUri = parcel.readParcelable(Uri::class.java.classLoader)
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(videoUri, 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(source: Parcel): VideoContent {
            return VideoContent(source)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }

    class Builder : ShareMedia.Builder<VideoContent, Builder>() {
        private var videoUri: Uri? = null

        override fun build() = VideoContent(this)

        fun getVideoUri(): Uri? {
            return videoUri
        }

        override fun copyFrom(videoContent: VideoContent?): Builder {
            // Null leaves the builder unchanged, so its current videoUri is kept.
            if (videoContent == null) {
                return this
            }
            return setVideoUri(videoContent.videoUri)
        }

        fun readFrom(parcel: Parcel): Builder {
            // Reads a whole VideoContent written with writeParcelable and copies only its URI into
            // this builder.
            return this.copyFrom(parcel.readParcelable(VideoContent::class.java.classLoader))
        }

        /**
         * Null is accepted and clears the URI.
         */
        fun setVideoUri(videoUri: Uri?): Builder {
            this.videoUri = videoUri
            return this
        }
    }
}
