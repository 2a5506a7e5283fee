package share.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A shared photo or video; builders can copy one another's model.
 */
abstract class ShareMedia<M, B> : Parcelable {
    enum class Type { PHOTO, VIDEO }

    abstract val contentType: Type

    protected constructor(builder: Builder<M, B>)

    protected constructor(parcel: Parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {}

    abstract class Builder<M, B> {
        abstract fun build(): M

        abstract fun copyFrom(model: M?): B
    }
}
