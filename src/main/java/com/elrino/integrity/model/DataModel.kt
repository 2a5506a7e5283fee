/*
 * Holds a key, bundle id and token as private, read-only constructor properties.
 */
package com.elrino.integrity.model

class DataModel(
    private val key: String,
    private val bundleId: String,
    private val token: String,
) {

}
