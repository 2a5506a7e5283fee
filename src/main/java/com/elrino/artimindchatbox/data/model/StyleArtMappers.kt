@file:JvmName("StyleArtModelKt")

package com.elrino.artimindchatbox.data.model

import app.style.StyleArtEntity
import com.main.coreai.model.StyleModel

// StyleArtModel to StyleArtEntity mapping
fun StyleArtModel.toEntity(): StyleArtEntity {
    // Copies all eight fields one to one, and toModel maps them back.
    return StyleArtEntity(
        id = this.id,
        name = this.name,
        categoryId = this.categoryId,
        styleId = this.styleId,
        thumbnails = this.thumbnails,
        cmsStyleName = this.cmsStyleName,
        secretType = this.secretType,
        premiumType = this.premiumType
    )
}

// StyleArtEntity to StyleArtModel mapping
fun StyleArtEntity.toModel(): StyleArtModel {
    return StyleArtModel(
        id = this.id,
        name = this.name,
        styleId = this.styleId,
        categoryId = this.categoryId,
        thumbnails = this.thumbnails,
        cmsStyleName = this.cmsStyleName,
        secretType = this.secretType,
        premiumType = this.premiumType
    )
}

// StyleArtEntity to StyleModel mapping
fun StyleArtEntity.toStyleModel(): StyleModel {
    // StyleModel takes styleId as its id, so the Int id is dropped here. type is "premium"
    // when premiumType is true, otherwise "free".
    return StyleModel(
        id = this.styleId,
        name = this.name,
        category = this.categoryId,
        thumbnails = this.thumbnails,
        type = if (this.premiumType) "premium" else "free",
        isSecretStyle = this.secretType,
        cmsStyleName = this.cmsStyleName
    )
}
