/*
 * Builds a FashionStyleEntity from a FashionStyle, field by field. A null description or gender
 * becomes an empty string, because those entity columns are non-null.
 */
package app.style

import com.main.coreai.model.FashionStyle

fun FashionStyle.toFashionStyleEntity(): FashionStyleEntity {
    return FashionStyleEntity(
        id = this.id,
        name = this.name,
        subscriptionType = this.subscriptionType,
        thumbnails = this.thumbnails,
        description = this.description ?: "",
        gender = this.gender ?: "",
        categoryId = this.categoryId,
    )
}
