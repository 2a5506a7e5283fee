/*
 * Holds a crop result URI and a width:height ratio (default 1:1) read from Intent extras.
 * Bundle.getInt gives 0 for a missing key, so the defaults are kept only when extras is null.
 */
package crop2

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

class CropViewModel : ViewModel() {
    var resultUri: Uri? = null
        private set
    var ratioWidth: Int = 1
        private set
    var ratioHeight: Int = 1
        private set


    fun loadFromIntent(intent: Intent) {
        resultUri = intent.extras?.getString("resultUri")?.let { Uri.parse(it) }
        ratioWidth = intent.extras?.getInt("ratioWidth") ?: ratioWidth
        ratioHeight = intent.extras?.getInt("ratioHeight") ?: ratioHeight
    }

}
