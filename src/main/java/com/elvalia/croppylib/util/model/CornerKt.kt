/*
 * Maps each corner to the diagonally opposite one (TOP_LEFT gives BOTTOM_RIGHT), and NONE maps to
 * itself.
 */
package com.elvalia.croppylib.util.model

inline fun Corner.opposite(): Corner {
    return when(this) {
        Corner.TOP_RIGHT -> Corner.BOTTOM_LEFT
        Corner.TOP_LEFT -> Corner.BOTTOM_RIGHT
        Corner.BOTTOM_RIGHT -> Corner.TOP_LEFT
        Corner.BOTTOM_LEFT -> Corner.TOP_RIGHT
        Corner.NONE -> Corner.NONE
    }
}
