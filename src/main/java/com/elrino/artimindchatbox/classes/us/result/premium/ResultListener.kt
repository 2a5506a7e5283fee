/*
 * Callback contract that reports integer state codes and delivered ItemPhotoResult values.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import com.elrino.artimindchatbox.data.model.ItemPhotoResult

interface ResultListener {

    fun onStateChanged(state: Int)
    fun onResultReceived(result: ItemPhotoResult)

}
