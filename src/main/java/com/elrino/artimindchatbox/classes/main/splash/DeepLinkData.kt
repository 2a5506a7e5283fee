/*
 * Wraps a Uri that may be null and answers routing questions about it: a query value, whether the
 * last path segment is "home" or "sub", and whether the host matches one fixed name. With a null
 * Uri, every check returns false or null.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class DeepLinkData(private val uri: Uri?) : Parcelable {

    val tab: String?
        get() = getQueryParameter("tab")

    override fun describeContents(): Int = 0

    fun getQueryParameter(key: String): String? = uri?.getQueryParameter(key)

    fun isHomePage(): Boolean = "home" == uri?.lastPathSegment

    fun hasPageLinkHost(): Boolean = "deeplink.example" == uri?.host

    fun isSubscriptionPage(): Boolean = "sub" == uri?.lastPathSegment

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkData> = object : Parcelable.Creator<DeepLinkData> {
            // Rebuilds from the single Uri written in writeToParcel, so both sides must stay in
            // step.
            override fun createFromParcel(parcel: Parcel): DeepLinkData = DeepLinkData(parcel.readParcelable(DeepLinkData::class.java.classLoader))
            override fun newArray(size: Int): Array<DeepLinkData?> = arrayOfNulls(size)
        }
    }
}
