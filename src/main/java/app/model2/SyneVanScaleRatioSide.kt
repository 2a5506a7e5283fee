/*
 * Carries four per-side scale ratios, each defaulting to 0.2, across Android Parcel boundaries
 * with a hand-written Parcelable.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class SyneVanScaleRatioSide(
    val left:Float = 0.2f,
    val right:Float = 0.2f,
    val up:Float = 0.2f,
    val down:Float= 0.2f,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels are read by position, so this left, right, up, down order must match
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(left)
        out.writeFloat(right)
        out.writeFloat(up)
        out.writeFloat(down)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyneVanScaleRatioSide> = SyneVanScaleRatioSideCreator()
    }

    class SyneVanScaleRatioSideCreator:Parcelable.Creator<SyneVanScaleRatioSide>{
        override fun createFromParcel(parcel: Parcel): SyneVanScaleRatioSide {
            // Arguments map positionally to left, right, up, down, the order writeToParcel used.
            return SyneVanScaleRatioSide(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<SyneVanScaleRatioSide?> {
            return arrayOfNulls(size)
        }
    }
}
