package ratio

import android.util.Size
import androidx.annotation.DrawableRes

/**
 * Data class kết hợp thông tin hiển thị và kích thước thực tế
 *
 * @property displayName Tên hiển thị
 * @property size Kích thước thực tế
 * @property iconRes Resource ID của icon
 */
data class ExpandRatio(
    val displayName: String,
   val size: Size,
    @DrawableRes val iconRes: Int?
)
