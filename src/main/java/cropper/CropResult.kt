package cropper

import android.graphics.Bitmap

/** The photo that a crop request loaded (null when it could not be read). */
class CropResult(val bitmap: Bitmap?)
