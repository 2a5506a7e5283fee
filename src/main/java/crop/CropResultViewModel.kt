/*
 * Reads the crop result from an Intent's extras into read-only state: the result URI and the width
 * and height of the aspect ratio, which start at 1:1.
 */
package crop

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

class CropResultViewModel : ViewModel() {
    var resultUri: Uri? = null
        private set
    var ratioWidth: Int = 1
        private set
    var ratioHeight: Int = 1
        private set

    fun loadFromIntent(intent: Intent) {
        resultUri = intent.extras?.getString("resultUri")?.let { Uri.parse(it) }
        // Bundle.getInt gives 0 for a missing key, so the earlier value is kept only when the
        // Intent has no extras.
        ratioWidth = intent.extras?.getInt("ratioWidth") ?: ratioWidth
        ratioHeight = intent.extras?.getInt("ratioHeight") ?: ratioHeight
    }
}
