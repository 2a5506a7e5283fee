/*
 * IOException whose message is the given text, "No Internet Connection" by default; passing null
 * gives a null message.
 */
package com.elrino.artimindchatbox.network.exception

import java.io.IOException

class NoInternetConnection(messageText: String? = "No Internet Connection"): IOException() {
    override val message: String? = messageText
}
