/*
 * Wraps a token string with a one-day expiry set when it is created, and converts it to and from
 * JSON with Gson.
 */
package com.elrino.integrity.model

import com.google.gson.Gson

class ElrinoToken(val token: String) {
    private var ttl : Int = 1000 * 60 * 60 * 24 // 1 day
    /**
     * The deadline is a private field that Gson writes out, so a token read back from JSON keeps
     * its stored deadline.
     */
    private var expireTimeMillis : Long = System.currentTimeMillis() + ttl

    fun isTokenValid(): Boolean {
        if (token.isEmpty()) return false
        return System.currentTimeMillis() < expireTimeMillis
    }

    fun toJson() = Gson().toJson(this)

    companion object {
        fun fromJson(json: String?): ElrinoToken {
            // Null or empty input gives an empty token, which isTokenValid always rejects.
            if (json == null || json.isEmpty()) return ElrinoToken("")
            return Gson().fromJson(json, ElrinoToken::class.java)
        }
    }
}
