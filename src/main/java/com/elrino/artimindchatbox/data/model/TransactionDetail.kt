/*
 * Records one purchase's order, product, state, token, quantity and acknowledgement; only
 * productId can be reassigned after construction.
 */
package com.elrino.artimindchatbox.data.model

import androidx.annotation.Keep

@Keep
data class TransactionDetail(
    val orderId: String,
    val packageName: String,
    var productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val acknowledged: Boolean
)
