package com.elrino.artimindchatbox.classes.india.generate

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ads.reward.AnalyticsLogger
import app.ads.reward.loadUrl
import app.ai.PhotoManager
import app.databinding2.CardPanelBindingBase
import app.utils.BitmapUtils
import app.utils.ImageFileHelper
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.RatioEnum
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The India pre-generate screen: the photo picked on the selection screen in a crop view, with the
 * chosen style. Generate crops the photo, stores it in PhotoManager and as a PNG, and opens the
 * loading screen with its path; a premium style asks a free user for the subscription first.
 *
 * The selection screen (ActivityNavigator.openPhotoGeneration) sends the photo's uri, the crop
 * options and the style id inside "CROP_IMAGE_EXTRA_BUNDLE", and "REGENERATE_WITH_OTHER_STYLE"
 * at the top level; the photo is cropped here, so of the bundle only the uri and style id are read.
 */
@AndroidEntryPoint
class INGeneratePhotoActivity : INGeneratePhotoActivityBase<Any>() {

    private lateinit var binding: CardPanelBindingBase

    private var imageUri: Uri? = null
    private var styleId: String? = null
    private var regenerateWithOtherStyle = false

    /** A purchase made from the subscription popup goes on to generation. */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumStateManager.getInstance().isPremium()) {
                navigateToLoadingScreen()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_photo_in)
        AnalyticsLogger.logEvent("pregen_view")
        readIntentExtras()
        // The selection screen asks for a square crop; a regeneration keeps the ratio of the result.
        if (!regenerateWithOtherStyle) {
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_1_1
        }
        loadSourceImage()
        showStyle()
        binding.imageView2.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.constraintLayout4.setOnClickListener { onGenerateClick() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Opened from a style of a notification or deep link: back leads home.
                if (styleId != null) {
                    ActivityNavigator.getInstance().openHome(this@INGeneratePhotoActivity)
                }
                finish()
            }
        })
    }

    private fun readIntentExtras() {
        regenerateWithOtherStyle =
            intent.extras?.getBoolean("REGENERATE_WITH_OTHER_STYLE") ?: false
        val args = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        imageUri = args?.getParcelable("CROP_IMAGE_EXTRA_SOURCE")
        styleId = args?.getString("KEY_STYLE_ID")
    }

    /** Decodes the picked photo, upright by its EXIF rotation, into the crop view. */
    private fun loadSourceImage() {
        val uri = imageUri ?: PhotoManager.getInstance().photo?.picturePath?.let {
            Uri.fromFile(java.io.File(it))
        } ?: return
        val rawBitmap = BitmapUtils.decodeUri(uri, this) ?: return
        val rotation = BitmapUtils.getExifRotation(uri.path ?: "")
        val bitmap = if (rotation != 0f) BitmapUtils.rotateBitmap(rawBitmap, rotation) else rawBitmap
        binding.cropView.setBitmap(bitmap)
    }

    private fun showStyle() {
        val style = PhotoManager.getInstance().styleModel ?: return
        binding.textView3.text = style.name
        style.thumbnails["key"]?.let { binding.simpleDraweeView.loadUrl(it) }
    }

    private fun onGenerateClick() {
        val style = PhotoManager.getInstance().styleModel
        AnalyticsLogger.logEvent("pregen_generate_click")
        if (style != null && style.isPremiumStyle() && !PremiumStateManager.getInstance().isPremium()) {
            subscriptionLauncher.launch(
                ActivityNavigator.getInstance()
                    .createSubscriptionPopupIntent(this, "TRIGGER_AT_PREGEN")
            )
            return
        }
        navigateToLoadingScreen()
    }

    /**
     * The crop is stored in PhotoManager and written to a PNG before the loading screen starts, so
     * that screen reads the image from PATH (or from PhotoManager's bitmap when PATH is absent).
     */
    private fun navigateToLoadingScreen() {
        lifecycleScope.launch {
            val croppedBitmap = binding.cropView.getCroppedData().bitmap
            PhotoManager.getInstance().setBitmap(croppedBitmap)
            val path = croppedBitmap?.let { saveBitmap(it) }
            PhotoManager.getInstance().previewPath = path
            val intent = ActivityNavigator.getInstance().createLoadingIntent(this@INGeneratePhotoActivity)
                .apply {
                    putExtra("PROMPT", "")
                    path?.let { putExtra("PATH", it) }
                    putExtra("PURCHASED", PremiumStateManager.getInstance().isPremium())
                }
            startActivity(intent)
        }
    }

    private suspend fun saveBitmap(bitmap: Bitmap): String = withContext(Dispatchers.IO) {
        val file = ImageFileHelper.newPngFile(this@INGeneratePhotoActivity)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.path
    }
}
