/*
 * Receives PhotoResultAdapter taps: onReload for status -1 rows, onItemSelected for newly selected
 * rows.
 */
package app.ui

import com.elrino.artimindchatbox.data.model.ItemPhotoResult

interface PhotoResultListener {
    fun onItemSelected(item: ItemPhotoResult, position: Int)
    fun onReload(item: ItemPhotoResult, position: Int)
}
