/*
 * A fragment that only carries a nullable Bitmap, which is null until assigned.
 */
package app.bitmap2

import android.graphics.Bitmap
import app.fragment.AppFragment

class BitmapHolder : AppFragment() {
    var bitmap: Bitmap? = null
}
