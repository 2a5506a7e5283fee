/*
 * Carries one photo to share, as a Bitmap or an image Uri, and moves it across Parcels. A Builder
 * collects the two values, and build passes the builder to the private constructor. copyFrom and
 * readFrom fill a builder from an existing photo or from one read out of a parcel. writeToParcel
 * and the Parcel constructor handle bitmap, then imageUrl, in the same order.
 */
package share.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A shared photo: a bitmap or the URL of an image.
 */
class SharePhoto : ShareMedia<SharePhoto, SharePhoto.Builder> {
    override val contentType: ShareMedia.Type
        get() = ShareMedia.Type.PHOTO

    val bitmap: Bitmap?
    val imageUrl: Uri?

    private constructor(builder: Builder) : super(builder) {
        // A builder with neither value set yields a photo whose bitmap and imageUrl are both null.
        bitmap = builder.getBitmap()
        imageUrl = builder.getImageUrl()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The reads must follow writeToParcel's order: bitmap, then imageUrl, right after the
        // base, which writes nothing.
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
        imageUrl = parcel.readParcelable(Uri::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(bitmap, 0)
        out.writeParcelable(imageUrl, 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<SharePhoto> {
        override fun createFromParcel(source: Parcel): SharePhoto = SharePhoto(source)

        override fun newArray(size: Int): Array<SharePhoto?> = arrayOfNulls(size)
    }

    class Builder : ShareMedia.Builder<SharePhoto, Builder>() {
        private var bitmap: Bitmap? = null
        private var imageUrl: Uri? = null

        fun getBitmap(): Bitmap? = bitmap

        fun getImageUrl(): Uri? = imageUrl

        override fun build() = SharePhoto(this)

        /** A null source leaves the builder unchanged. */
        override fun copyFrom(model: SharePhoto?): Builder {
            if (model == null) return this
            // Only references are assigned, so the new builder shares the same Bitmap object with
            // the source photo.
            bitmap = model.bitmap
            imageUrl = model.imageUrl
            return this
        }

        /** The parcel must hold a whole SharePhoto (or null) at this point. */
        fun readFrom(parcel: Parcel): Builder =
            copyFrom(parcel.readParcelable(SharePhoto::class.java.classLoader))
    }
}
