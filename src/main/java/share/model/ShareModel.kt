package share.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of the shareable models: built from a Builder or read back from a Parcel. The base holds no
 * fields of its own, so subclasses' parcel layouts start at the parcel's current position.
 */
abstract class ShareModel<P, E> : Parcelable {
    protected constructor(builder: Builder<P, E>)

    protected constructor(parcel: Parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {}

    abstract class Builder<P, E> {
        abstract fun build(): P
    }
}
