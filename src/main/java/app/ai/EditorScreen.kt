/*
 * Lists the editor screens that the AI editing flow can show.
 */
package app.ai

enum class EditorScreen {
    AI_GENERATOR, CROPPER, AI_PICK_STYLE, RESULT, SPLASH, ENHANCE, REMOVE_OBJ
}
