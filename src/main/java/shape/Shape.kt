/*
 * Holds the edge coordinates, identifier and selection flag shared by shapes.
 */
package shape

abstract class Shape {
    var left = 0f
    var right = 0f
    var top = 0f
    var bottom = 0f
    var identifier: String = System.nanoTime().toString()
    var isSelected = false
}
