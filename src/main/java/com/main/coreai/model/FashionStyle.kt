/*
 * A Serializable style record whose isPremium is true only when subscriptionType is exactly
 * "premium"; new instances start as "free".
 */
package com.main.coreai.model

import java.io.Serializable

/**
 * Represents a fashion style in a category
 */
class FashionStyle : Serializable{
    var id: String = ""
    var name: String = ""
    var categoryId: String = ""
    var subscriptionType: String = "free"
    var description: String? = null
    var thumbnails: Map<String, String> = mapOf()
    var gender: String? = null

    fun isPremium(): Boolean {
        return subscriptionType == "premium"
    }
}
