/*
 * Carries one prompt-history entry between Android components, written to a Parcel as the long id
 * followed by the prompt string and read back by CREATOR in that order; an entry built without an
 * explicit id takes the current time in epoch milliseconds.
 */
package app.prompt2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Clock

data class HistoryPromptModel(
    // Defaults to the value supplied by the shared provider instance
    val id: Long = Clock.System.now().toEpochMilliseconds(),
    val prompt: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(prompt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryPromptModel> {
        override fun createFromParcel(parcel: Parcel): HistoryPromptModel {
            return HistoryPromptModel(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HistoryPromptModel?> {
            return arrayOfNulls(size)
        }
    }
}
