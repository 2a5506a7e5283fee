package com.elvalia.croppylib.util.model

inline fun Corner.opposite(): Corner {
    return when(this) {
        Corner.TOP_RIGHT -> Corner.NONE
        Corner.TOP_LEFT -> Corner.NONE
        Corner.BOTTOM_RIGHT -> Corner.NONE
        Corner.BOTTOM_LEFT -> Corner.NONE
        Corner.NONE -> Corner.NONE
    }
}
