/*
 * Holds one advanced setting as a Room row keyed by id, with a pinned flag, a prompt and an
 * integer value. It can also be passed through a Parcel, as the writer and CREATOR below handle
 * the same four fields.
 */
package app.style

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "advanced_settings_table")
data class AdvancedSettingsEntity(
    @PrimaryKey val id: String = "",

    @ColumnInfo(name = "is_pinned")
    var isPinned: Boolean = false,

    var prompt: String ="",

    var value: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order of the writes here must match the reads in createFromParcel. The boolean is
     * written as 1 or 0 because the write uses writeInt.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (isPinned) 1 else 0)
        out.writeString(prompt)
        out.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvancedSettingsEntity> {
            // Reads the fields back in the order they were written. Any nonzero int becomes true,
            // and a null string throws.
            override fun createFromParcel(parcel: Parcel): AdvancedSettingsEntity {
                return AdvancedSettingsEntity(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdvancedSettingsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
