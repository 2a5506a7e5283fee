/*
 * Mutable holder for an optional GoogleResult plus two codes, a message and an error code, all
 * starting at zero or empty.
 */
package com.elrino.integrity.model

class Result {
    var code: Int = 0
    var data: GoogleResult? = null
    var statusCode: Int = 0
    var message: String = ""
    var errorCode: String = ""
}
