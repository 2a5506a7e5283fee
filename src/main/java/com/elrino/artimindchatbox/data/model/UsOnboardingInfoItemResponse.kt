package com.elrino.artimindchatbox.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import bg.c_2

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UsOnboardingInfoItemResponse(
    @c_2("id") val screenId: String?,
    @c_2("image") val imagePath: String?,
    @c_2("title") val title: String?,
    @c_2("bodytext") val description: String?,
    @c_2("CTAtext") val buttonSubmitText: String?,
    @c_2("CTAbackgroundleft")  val buttonSubmitStartGradientColor: String?,
    @c_2("CTAbackgroundright") val buttonSubmitEndGradientColor: String?
): Parcelable
