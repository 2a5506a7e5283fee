/*
 * Bundles one image request's files, optional prompts, four per-side scales defaulting to 0.2 and
 * a 1024 size cap.
 */
package app.model2

import java.io.File

data class AiSyneVanRequest(
    val fileSource: File? = null,
    val fileDestination: File,
    val prompt: String? = null,
    val negativePrompt: String? = null,
    val leftScale: Float = 0.2f,
    val rightScale: Float = 0.2f,
    val upScale: Float = 0.2f,
    val downScale: Float = 0.2f,
    val maxSize: Int = 1024,
)
