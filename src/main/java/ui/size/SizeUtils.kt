/*
 * Returns true only when both dimensions are Undefined.
 */
package ui.size

internal fun Size2.isOriginal(): Boolean {
    return this == Size2.ORIGINAL
}
