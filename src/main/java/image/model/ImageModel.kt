/*
 * Base type that gives each image model an integer id, which subclasses override.
 */
package image.model

abstract class ImageModel(
    open val modelId: Int
)
