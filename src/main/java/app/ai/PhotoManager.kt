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

    private var lastPath = ""

    /**
     * The default is width 9, height 16.
     */
    var customRatio: Pair<Int, Int> = Pair(9, 16)

    var bitmap: Bitmap? = null

    var previewPath: String? = null

    var outputPath: String? = null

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
