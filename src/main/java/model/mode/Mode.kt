/*
 * Three fixed modes, each carrying a display label.
 */
package model.mode

sealed class Mode(val label: String) {
    data object Prompt : Mode("Prompt")
    data object Scale : Mode("Scale")
    data object Step : Mode("Step")
}
