package com.elvalia.croppylib.cropview

import android.graphics.Bitmap

/** The part of the photo inside the crop frame (null while the view has no photo). */
class CroppedBitmapData(val bitmap: Bitmap?)
