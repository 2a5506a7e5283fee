/*
 * A gallery entry that Android can pass between components as a Parcelable. Besides name, path and
 * size, it carries a bucket id and name, a selection flag, three flags for sample, add-photo and
 * camera entries, and a crop aspect ratio with a fixed-ratio flag. CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package com.main.coreai.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

class Photo : Parcelable {
    private var bucketId: String? = null
    private var bucketName: String? = null
    var pictureName: String? = null
    var picturePath: String? = null
    var pictureSize: String? = null
    private var imageUri: String? = null
    var selected: Boolean = false
    private var isSample: Boolean = false
    private var isItemAddPhoto: Boolean = false
    private var isItemCameraPhoto: Boolean = false

    /**
     * The crop ratio defaults to 1:1, and both values travel through the parcel as ints.
     */
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1

    private var fixAspectRatio: Boolean = false

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * in one must change the same way in the other, or every later value is read misaligned.
     */
    constructor(parcel: Parcel) {
        bucketId = parcel.readString()
        bucketName = parcel.readString()
        pictureName = parcel.readString()
        picturePath = parcel.readString()
        pictureSize = parcel.readString()
        imageUri = parcel.readString()
        // Each flag is one byte, and any nonzero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        selected = parcel.readByte().toInt() != 0
        isSample = parcel.readByte().toInt() != 0
        isItemAddPhoto = parcel.readByte().toInt() != 0
        isItemCameraPhoto = parcel.readByte().toInt() != 0

        aspectRatioX = parcel.readInt()
        aspectRatioY = parcel.readInt()

        fixAspectRatio = parcel.readByte().toInt() != 0
    }

    /**
     * Bucket id and name stay null and the ratio stays 1:1 here; the three entry-type flags
     * default to false.
     */
    constructor(
        pictureName: String?,
        picturePath: String?,
        pictureSize: String?,
        imageUri: String?,
        isSample: Boolean = false,
        isItemAddPhoto: Boolean = false,
        isItemCameraPhoto: Boolean = false
    ) {
        this.pictureName = pictureName
        this.picturePath = picturePath
        this.pictureSize = pictureSize
        this.imageUri = imageUri
        this.isSample = isSample
        this.isItemAddPhoto = isItemAddPhoto
        this.isItemCameraPhoto = isItemCameraPhoto
    }

    fun getBucketId(): String? {
        return bucketId
    }

    fun setBucketId(bucketId: String) {
        this.bucketId = bucketId
    }

    fun getBucketName(): String? {
        return bucketName
    }

    fun setBucketName(bucketName: String) {
        this.bucketName = bucketName
    }

    /**
     * Builds a file Uri from picturePath, not from the imageUri string kept by setImageUri.
     */
    fun getImageUri(): Uri {
        return Uri.fromFile(File(picturePath ?: ""))
    }

    fun setImageUri(imageUri: String?) {
        this.imageUri = imageUri
    }

    fun photoIsSample(): Boolean {
        return isSample
    }

    fun itemIsActionAddPhoto(): Boolean {
        return isItemAddPhoto
    }

    fun itemIsActionCamera(): Boolean {
        return isItemCameraPhoto
    }

    fun setFixedRatio(fixAspectRatio: Boolean) {
        this.fixAspectRatio = fixAspectRatio
    }

    fun isFixAspectRatio(): Boolean {
        return fixAspectRatio
    }

    /**
     * Sets only name, path and size; every other field keeps its default.
     */
    constructor(name: String, path: String, size: String) {
        this.pictureName = name
        this.picturePath = path
        this.pictureSize = size
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bucketId)
        dest.writeString(bucketName)
        dest.writeString(pictureName)
        dest.writeString(picturePath)
        dest.writeString(pictureSize)
        dest.writeString(imageUri)
        dest.writeByte((if (selected) 1 else 0).toByte())
        dest.writeByte((if (isSample) 1 else 0).toByte())
        dest.writeByte((if (isItemAddPhoto) 1 else 0).toByte())
        dest.writeByte((if (isItemCameraPhoto) 1 else 0).toByte())

        dest.writeInt(aspectRatioX)
        dest.writeInt(aspectRatioY)

        dest.writeByte((if (fixAspectRatio) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is what Android looks up to unparcel a Photo; newArray returns an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
