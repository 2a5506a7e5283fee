/*
 * Describes one selectable style with its thumbnails, type and prompt, and implements Parcelable
 * by hand. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order, because the parcel carries no field names, so a change to one must be mirrored in the
 * other. Nullable Booleans travel as a presence flag followed by the value.
 */
package com.main.coreai.model

import android.os.Parcel
import android.os.Parcelable

data class StyleModel(
    val id: String?,
    val name: String?,
    var category: String = "",
    var thumbnails: Map<String, String> = mapOf(),
    var type: String = FREE_TYPE,
    var positivePrompt: String? = null,
    var isNone: Boolean? = false,
    var selected: Boolean? = false,
    var isSecretStyle: Boolean = false,
    var cmsStyleName: String = ""
) : Parcelable {

    // Thumbnail stored under the "key" entry
    fun getKeyThumbnailUrl(): String? = thumbnails["key"]

    /**
     * Any type other than "premium", including the default "free", counts as not premium.
     */
    fun isPremiumStyle(): Boolean = type == PREMIUM_TYPE
    /**
     * Null counts as false here and in isSelected.
     */
    fun isNoneTrue(): Boolean = isNone == true
    fun isSelected(): Boolean = selected == true

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    // Parcelable implementation
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(category)
        // The map is written as its size followed by alternating keys and values, which the reader
        // replays into a LinkedHashMap so entry order is kept.
        parcel.writeInt(thumbnails.size)
        thumbnails.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(type)
        parcel.writeString(positivePrompt)
        val isNone = this.isNone
        // Flag 0 means null; flag 1 is followed by 1 for true or 0 for false, so false writes 1
        // then 0.
        if (isNone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNone) 1 else 0)
        }
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeInt(if (isSecretStyle) 1 else 0)
        parcel.writeString(cmsStyleName)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StyleModel> {
        /**
         * Named arguments are evaluated in source order, which matches the write order; category,
         * type and cmsStyleName use !! because the writer always sends them non-null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StyleModel = StyleModel(
            id = parcel.readString(),
            name = parcel.readString(),
            category = parcel.readString()!!,
            thumbnails = parcel.readInt().let { size ->
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            } as Map<String, String>,
            type = parcel.readString()!!,
            positivePrompt = parcel.readString(),
            isNone = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            selected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            isSecretStyle = parcel.readInt() != 0,
            cmsStyleName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StyleModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyleModel> = Creator()

        const val FREE_TYPE = "free"
        const val PREMIUM_TYPE = "premium"
    }
}
