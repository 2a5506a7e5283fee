package app.style

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "style_art_table")
data class StyleArtEntity(
	// 스타일아트 테이블
	@PrimaryKey(autoGenerate = true) val id: Int = 0,
	val name: String,
	@ColumnInfo(name = "category_id") val categoryId: String,
	@ColumnInfo(name = "style_id") val styleId: String,

	val thumbnails: Map<String, String>,

	@ColumnInfo(name = "cms_style_name") val cmsStyleName: String,
	@ColumnInfo(name = "secret_type") val secretType: Boolean,
	@ColumnInfo(name = "premium_type") val premiumType: Boolean
)
