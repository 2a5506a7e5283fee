/*
 * Returns the facing side, LEFT to RIGHT and TOP to BOTTOM; NONE stays NONE.
 */
package com.elvalia.croppylib.util.model

inline fun Edge.opposite(): Edge {
    return when(this) {
        Edge.LEFT -> Edge.RIGHT
        Edge.TOP -> Edge.BOTTOM
        Edge.RIGHT -> Edge.LEFT
        Edge.BOTTOM -> Edge.TOP
        Edge.NONE -> Edge.NONE
    }
}
