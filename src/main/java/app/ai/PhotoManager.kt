package app.ai

import android.content.Context
import android.graphics.Bitmap
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import java.io.File

class PhotoManager {

    companion object {
        @JvmField
        val instance = PhotoManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private val supportedExtensions = listOf(".png", ".jpg", ".webp", ".jpeg")
    private val tag: String = "PhotoManager"

    var photo: Photo? = null
        set(value) {
            field = value
            // hasPhoto latches. Setting photo back to null never clears it.
            if (value != null) hasPhoto = true
        }

    var styleModel: StyleModel? = null

    var screen = EditorScreen.AI_GENERATOR

    private var aiMode: AiScreen = AiScreen.AI_SELECTION

    private var hasPhoto: Boolean = false

    var styleCategory: StyleCategory? = null

    var ratio = RatioEnum.RATIO_1_1

    private var fashionStyles = ArrayList<FashionStyle>()

    private var lastPath: String? = ""

    /**
     * The default is width 9, height 16.
     */
    var customRatio: Pair<Int, Int> = Pair(9, 16)

    private var bitmap: Bitmap? = null

    var previewPath: String? = null

    private var outputPath: String? = null

    /** The prompt of the current text-to-image job. */
    var prompt: String? = null

    /** The size that text to image asks for: the chosen custom ratio, fitted by the caller. */
    val screenSize: Pair<Int, Int> get() = customRatio

    fun getBitmap(): Bitmap? = bitmap

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /** The generated image of the current job. */
    fun getOutputPath(): String? = outputPath

    fun setOutputPath(path: String?) {
        outputPath = path
    }

    fun updateOutputPath(path: String?) = setOutputPath(path)

    /** The US loading screen records its output here; it is the job's output path. */
    fun setLastPath(path: String?) {
        lastPath = path
        outputPath = path
    }

    fun getAiImagePath(): String? = outputPath

    fun getOriginPhoto(): Photo? = photo

    fun getCroppedImagePath(): String? = previewPath

    /** The style of the current job; the same value as styleModel. */
    fun getCurrentStyle(): StyleModel? = styleModel

    fun setCurrentStyle(style: StyleModel?) {
        styleModel = style
    }

    fun updateStyleModel(style: StyleModel?) {
        styleModel = style
    }

    /** The style the result screen opened with. */
    fun getInitialStyle(): StyleModel? = styleModel

    fun setSelectedCategory(category: StyleCategory?) {
        styleCategory = category
    }

    fun setEditorScreen(screen: EditorScreen) {
        this.screen = screen
    }

    /** The bundled sample, offered when the gallery has no photo to show. */
    fun getDefaultPhoto(context: Context): Photo = createSamplePhoto(context)

    /**
     * The path sits in the app's private files directory. It is only built here; nothing checks
     * that the file exists.
     */
    private fun resolvePath(context: Context, name: String = "sample_photo.webp"): String {
        return File(context.filesDir, name).path
    }

    /**
     * Both path arguments resolve to the same default sample file.
     */
    fun createSamplePhoto(context: Context): Photo {
        return Photo(
            "sample",
            resolvePath(context),
            null,
            resolvePath(context),
            true
        )
    }
}
