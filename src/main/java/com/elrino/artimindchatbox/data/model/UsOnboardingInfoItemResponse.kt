/*
 * Holds one onboarding screen as Gson parses it from JSON, mapping the JSON keys onto these
 * property names, and is Parcelable so a parsed item can travel in a Bundle or Intent.
 */
package com.elrino.artimindchatbox.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UsOnboardingInfoItemResponse(
    @SerializedName("id") val screenId: String?,
    @SerializedName("image") val imagePath: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("bodytext") val description: String?,
    @SerializedName("CTAtext") val buttonSubmitText: String?,
    @SerializedName("CTAbackgroundleft")  val buttonSubmitStartGradientColor: String?,
    @SerializedName("CTAbackgroundright") val buttonSubmitEndGradientColor: String?
): Parcelable
