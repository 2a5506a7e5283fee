/*
 * Errors a crop can end with: user cancellation, a bitmap that fails to load, or an image that
 * fails to decode.
 */
package com.main.coreai.cropper

sealed class AICropException(message: String?) : Exception(message) {
    class Cancellation : AICropException("crop: cropping has been cancelled by the user")
    class FailedToLoadBitmap protected constructor() : AICropException(null)

    class FailedToDecodeImage protected constructor() : AICropException(null)

    companion object
}
