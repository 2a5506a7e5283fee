/*
 * An immutable five-string model that Android can pass through a Parcel. writeToParcel writes the
 * fields in declaration order, and ReminderModelCreator reads them back in that same order, so the
 * two must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ReminderModel(
    val styleId: String,
    val title: String,
    val description: String,
    val thumbBefore: String,
    val thumbAfter: String
) : Parcelable {
    class ReminderModelCreator : Parcelable.Creator<ReminderModel> {
        override fun createFromParcel(source: Parcel): ReminderModel {
            return ReminderModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReminderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderModel> = ReminderModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(styleId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(thumbBefore)
        dest.writeString(thumbAfter)
    }
}
