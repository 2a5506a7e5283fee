package com.elvalia.croppylib.cropview

import android.graphics.Bitmap

/** What the crop view cuts out: the part of its bitmap inside the crop frame. */
data class CroppedBitmapData(val bitmap: Bitmap?)
