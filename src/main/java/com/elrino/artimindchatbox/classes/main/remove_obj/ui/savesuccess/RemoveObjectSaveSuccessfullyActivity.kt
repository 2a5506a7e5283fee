/*
 * Shows the image saved by the remove-object flow and offers sharing and onward navigation. The
 * result path comes in through start and is parsed once into resultUri. That Uri is read three
 * times: decoded off the main thread to set the image view's aspect ratio, decoded into the shared
 * BitmapHolder, and loaded into the view by Glide. The share buttons all go through shareImage
 * with a platform type. btnHome reopens AI selection through launcher, whose callback opens home
 * and finishes, while btnOpenMain restarts home directly.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui.savesuccess

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import app.ai.EditorScreen
import app.ads.reward.AppPreferences
import app.ads.reward.ShareHelper
import app.ads.reward.ShareType
import app.analytics.RemoveObjectEvents
import app.bitmap2.BitmapHolder
import app.databinding2.BaseImageEditorBinding
import app.utils.BitmapUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveObjectSaveSuccessfullyActivity :
    base.BaseActivity<BaseImageEditorBinding>() {

    companion object {
        private const val ARG_RESULT_PATH = "ARG_RESULT_PATH"

        /**
         * resultPath may be null; the screen still opens, and resultUri then resolves to null.
         */
        fun start(context: Context, resultPath: String?) {
            val intent = Intent(context, RemoveObjectSaveSuccessfullyActivity::class.java)
            intent.putExtra(ARG_RESULT_PATH, resultPath)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity; loadResultImage fills its bitmap and shareImage reads it.
     */
    private val viewModel: BitmapHolder by viewModels()

    /**
     * Evaluated on first access, which is in initView. runCatching turns any parse exception into
     * null, so a missing extra yields a null Uri.
     */
    private val resultUri by lazy {
        runCatching { Uri.parse(intent.getStringExtra(ARG_RESULT_PATH)) }
            .getOrNull()
    }


    /** Launcher for the remove-object flow; returns to home once a result arrives. */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        ActivityNavigator.getInstance().openHome(
            fromActivity = this, data = bundleOf(
                "is_select_tab_ai_tools" to isNotUsRegion()
            )
        )
        // The callback ignores the result code, so any return from the launched screen leads home
        // and closes this screen.
        finish()
    }


    /**
     * Opens the next screen of the remove-object flow and waits for its result.
     */
    private fun openAiSelection() {
        // The screen marker is set before the intent is built and launched.
        app.ai.PhotoManager.getInstance().screen = EditorScreen.REMOVE_OBJ
        val navigator = ActivityNavigator.getInstance()
        val intent = navigator.createAiSelectionIntent(this)
        launcher.launch(intent)
    }

    // check is not us region
    private fun isNotUsRegion(): Boolean {
        val appPreferences = AppPreferences.getInstance()
        return !appPreferences.isUsRegion()
    }

    /**
     * Sets image ratio (AspectRatio) based on real image size.
     * Used for dynamic ConstraintSet adjustments.
     */
    private fun setImageContentRatio() {
        lifecycleScope.launch {
            // Decoding runs on the IO dispatcher. A null Uri or a failed decode ends the
            // coroutine, and the layout keeps its default ratio.
            val bitmap = withContext(Dispatchers.IO) {
                val resultUri = resultUri ?: return@withContext null
                BitmapUtils.decodeUriStream(context = this@RemoveObjectSaveSuccessfullyActivity, uri = resultUri)
            } ?: return@launch
            val set = ConstraintSet()
            set.clone(binding.constraintRoot)
            // A 1080x1920 bitmap gives "1080:1920", so the view's height follows its width times
            // 1920/1080.
            set.setDimensionRatio(binding.imageResult.id, "${bitmap.width}:${bitmap.height}")
            set.applyTo(binding.constraintRoot)
        }
    }

    /** Bind click listeners for toolbar, sharing, exit, and bottom buttons. */
    override fun bindListeners() {
        binding.imgBack.setOnClickListener(::onBackClick)
        binding.imgShareFacebook.setOnClickListener(::onFacebookClick)
        binding.imgShareInstagram.setOnClickListener(::onInstagramClick)
        binding.imgShareTwitter.setOnClickListener(::onTwitterClick)
        binding.imgShareTikTok.setOnClickListener(::onTiktokClick)
        binding.imgShareDefault.setOnClickListener(::onDefaultClick)
        // System back only finishes this activity and opens nothing. imgBack goes through the
        // dispatcher, so it takes this same path.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnOpenMain.setOnClickListener(::onRestartHomeClick)
        // btnHome reopens the AI selection flow, and btnOpenMain is the button that goes home.
        binding.btnHome.setOnClickListener(::onRemoveObjectClick)
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onFacebookClick(view: View) {
        shareImage(shareType = ShareType.Facebook)
    }

    private fun onInstagramClick(view: View) {
        shareImage(shareType = ShareType.Instagram)
    }

    private fun onTwitterClick(view: View) {
        shareImage(shareType = ShareType.Twitter)
    }

    private fun onTiktokClick(view: View) {
        shareImage(shareType = ShareType.Tiktok)
    }

    private fun onDefaultClick(view: View) {
        shareImage(shareType = ShareType.Default)
    }

    private fun onRestartHomeClick(view: View) {
        // This passes the same tab flag as the launcher callback, but this activity does not call
        // finish here.
        ActivityNavigator.getInstance().restartHome(
            fromActivity = this, data = bundleOf(
                "is_select_tab_ai_tools" to isNotUsRegion()
            )
        )
    }

    private fun onRemoveObjectClick(view: View) {
        openAiSelection()
    }

    /**
     * Loads the processed result image from Uri.
     * Centered and scaled to fit screen with adjustViewBounds.
     */
    private fun loadResultImage() {
        binding.tvTitle.text = getString(R.string.remove_obj_image_saved_successfully)
        // The decoded bitmap is kept so shareImage can pass it along with the Uri.
        viewModel.bitmap = BitmapUtils.decodeUri(uri = resultUri, context = this)
        Glide.with(binding.imageResult).apply {
            binding.imageResult.let { imageView ->
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.adjustViewBounds = true
                // Glide loads from the Uri itself, independently of the bitmap decoded above.
                load(resultUri).into(imageView)
            }
        }
    }

    /**
     * Triggers image sharing to selected social platform.
     *
     * Logs analytics, notifies [AppOpenManager], and delegates sharing to [ShareHelper].
     */
    private fun shareImage(shareType: ShareType) {

        // Logged once per share click, whatever the platform.
        RemoveObjectEvents.logRemoveObjectShareClick()

        AppOpenManager.P().G()

        // The Uri and bitmap are whatever initView produced, and either may be null.
        ShareHelper.Builder()
            .setType(shareType)
            .setUri(resultUri)
            .setBitmap(viewModel.bitmap)
            .build()
            .share(this)
    }


    override fun initView() {
        super.initView()
        setEdgeToEdge(enabled = true)
        RemoveObjectEvents.logRemoveObjectSaveSuccessView()
        // This only launches a coroutine and returns, so loadResultImage runs before the ratio is
        // applied.
        setImageContentRatio()
        loadResultImage()
        // isInvisible hides the ad container but keeps its layout space.
        binding.flNativeAds.isInvisible = true
        binding.btnHome.setBackgroundResource(com.elrino.synevan.R.drawable.bg_btn_remove_obj)
        // Both lines read the same flag, so exactly one of TikTok and Twitter is shown.
        binding.imgShareTikTok.isVisible = AppPreferences.getInstance().isRemoteEnableShareTiktok
        binding.imgShareTwitter.isVisible = AppPreferences.getInstance().isRemoteEnableShareTiktok.not()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_save_successfully_enhance
    }

    override fun initListeners() {
        super.initListeners()
    }
}
