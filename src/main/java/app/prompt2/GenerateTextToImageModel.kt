/*
 * Carries the settings for one text-to-image request between Android components by implementing
 * Parcelable by hand. writeToParcel writes the nine fields in declaration order, and CREATOR reads
 * them back in exactly that order, so adding or reordering a field means changing both together.
 */
package app.prompt2

import android.os.Parcel
import android.os.Parcelable

data class GenerateTextToImageModel(
    val url: String,
    val styleId: String,
    val positivePrompt: String,
    val negativePrompt: String,
    val guidanceScale: Int,
    val numInferenceSteps: Int,
    val seed: Int,
    val modeAi: Int,
    val modelAiFamily: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(styleId)
        parcel.writeString(positivePrompt)
        parcel.writeString(negativePrompt)
        parcel.writeInt(guidanceScale)
        parcel.writeInt(numInferenceSteps)
        parcel.writeInt(seed)
        parcel.writeInt(modeAi)
        parcel.writeString(modelAiFamily)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenerateTextToImageModel> = object : Parcelable.Creator<GenerateTextToImageModel> {
            // readString()!! throws if a string slot was written as null.
            override fun createFromParcel(parcel: Parcel) = GenerateTextToImageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
            override fun newArray(size: Int) = arrayOfNulls<GenerateTextToImageModel>(size)
        }
    }
}
