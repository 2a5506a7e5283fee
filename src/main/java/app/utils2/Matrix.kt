/*
 * Reads the translation values of a Matrix through a single shared nine-value buffer that every
 * call reuses.
 */
package app.utils2

import android.graphics.Matrix

private val matrixValues = FloatArray(9)

fun Matrix.getTranslateX(): Float {
    getValues(matrixValues)
    return matrixValues[Matrix.MTRANS_X]
}

fun Matrix.getTranslateY(): Float {
    getValues(matrixValues)
    return matrixValues[Matrix.MTRANS_Y]
}
