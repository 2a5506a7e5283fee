/*
 * Parcelable record of a generated image path and its style; omitting id draws a fresh random UUID
 * each time.
 */
package com.elrino.artimindchatbox.data.model

import android.os.Parcelable
import com.main.coreai.model.StyleModel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class PhotoGeneratedModel(
    val styleModel: StyleModel,
    val imagePath: String,
    val id: String = UUID.randomUUID().toString(),
    val isNotSafeForWork: Boolean = false
) : Parcelable
