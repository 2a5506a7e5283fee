/*
 * Says what a drag is moving: an edge, a corner, the whole bitmap, or nothing (Idle).
 */
package com.elvalia.croppylib.util.model

sealed class DraggingState {
    data class DraggingEdge(var edge: Edge) : DraggingState()
    data class DraggingCorner(var corner: Corner) : DraggingState()
    object DraggingBitmap : DraggingState()
    object Idle : DraggingState()
}
