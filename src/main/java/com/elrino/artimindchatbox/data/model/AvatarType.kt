/*
 * Lists the avatar modes, each with an id, an enabled flag, and title, content and thumbnail
 * resources.
 */
package com.elrino.artimindchatbox.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elrino.artimindchatbox.R

enum class AvatarType(
    val id: Int,
    val isEnable: Boolean,
    @StringRes val title: Int,
    @StringRes val content: Int,
    @DrawableRes val thumb: Int
) {
    SINGLE(0, true, R.string.avatar_single_title, R.string.avatar_single_content, R.drawable.img_avatar_single),
    /**
     * SEPARATE and DUO are declared disabled; only SINGLE has isEnable set to true.
     */
    SEPARATE(1, false, R.string.avatar_separate_title, R.string.avatar_separate_content, R.drawable.img_avatar_separate),
    DUO(2, false, R.string.avatar_duo_title, R.string.avatar_duo_content, R.drawable.img_avatar_duo),
}
