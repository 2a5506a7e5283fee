/*
 * Three precision modes; the enum itself holds no logic.
 */
package ui.size

enum class Precision {
    EXACT,

    INEXACT,

    AUTOMATIC
}
