package com.elvalia.croppylib.util.model

inline fun Edge.opposite(): Edge {
    return when(this) {
        Edge.LEFT -> Edge.NONE
        Edge.TOP -> Edge.NONE
        Edge.RIGHT -> Edge.NONE
        Edge.BOTTOM -> Edge.NONE
        Edge.NONE -> Edge.NONE
    }
}
