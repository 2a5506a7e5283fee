/*
 * A shape that holds an optional bitmap and a label that only this class can set.
 */
package shape

import android.graphics.Bitmap

class BitmapShape : Shape {
    var bitmap: Bitmap? = null
    var label: String = ""
        private set

    constructor()

    constructor(
        id: String,
        label: String?,
    ) : super() {
        this.identifier = id
        this.label = label ?: ""
    }
}
