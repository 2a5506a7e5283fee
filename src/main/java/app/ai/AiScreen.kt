/*
 * Lists the two AI screen modes: generator and selection.
 */
package app.ai

enum class AiScreen {
    AI_GENERATOR, AI_SELECTION
}
