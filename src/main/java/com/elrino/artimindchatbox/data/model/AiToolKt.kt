@file:JvmName("AiToolKt")

package com.elrino.artimindchatbox.data.model

import com.elrino.artimindchatbox.R
import app.ads.reward.AppPreferences

/**
 * Tool ids stored in AiTool.type; each value must stay distinct.
 */
const val TYPE_PHOTO_EXPAND = 1
const val TYPE_AI_AVATAR = 2
const val TYPE_GENERATIVE_FILL = 3
const val TYPE_AI_ANIMATION = 4
const val TYPE_AI_ENHANCE = 5
const val TYPE_REMOVE_OBJ = 6

// The AI avatar tool is only listed when the region check passes. The list is built once, when
// this file's class first loads, so the region check is not re-run later.
val listAiTool = if (AppPreferences.getInstance().isUsRegion()) {
    listOf(
        AiTool(R.drawable.ico_photo_expand, R.string.photo_expand, TYPE_PHOTO_EXPAND, isHot = true),
        AiTool(R.drawable.ico_ai_enhance, R.string.ai_enhance, TYPE_AI_ENHANCE),
        AiTool(R.drawable.ico_remove_object, R.string.remove_object, TYPE_REMOVE_OBJ),
        AiTool(R.drawable.ico_ai_avatar, R.string.ai_avatar, TYPE_AI_AVATAR),
        AiTool(R.drawable.ico_generative_fill, R.string.generative_fill, TYPE_GENERATIVE_FILL, isComingSoon = true),
        AiTool(R.drawable.ico_ai_animation, R.string.ai_animation, TYPE_AI_ANIMATION, isComingSoon = true),
    )
} else {
    // Same tools and order as the other branch, minus the avatar entry; keep both lists in step.
    listOf(
        AiTool(R.drawable.ico_photo_expand, R.string.photo_expand, TYPE_PHOTO_EXPAND, isHot = true),
        AiTool(R.drawable.ico_ai_enhance, R.string.ai_enhance, TYPE_AI_ENHANCE),
        AiTool(R.drawable.ico_remove_object, R.string.remove_object, TYPE_REMOVE_OBJ),
        AiTool(R.drawable.ico_generative_fill, R.string.generative_fill, TYPE_GENERATIVE_FILL, isComingSoon = true),
        AiTool(R.drawable.ico_ai_animation, R.string.ai_animation, TYPE_AI_ANIMATION, isComingSoon = true),
    )
}
