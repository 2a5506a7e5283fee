/*
 * Pairs each image format with its MIME type; JPG and JPEG share one.
 */
package app.capture

enum class ImageFormat(val mimeType: String) {
    JPG("image/jpeg"),
    JPEG("image/jpeg"),
    PNG("image/png");
}
