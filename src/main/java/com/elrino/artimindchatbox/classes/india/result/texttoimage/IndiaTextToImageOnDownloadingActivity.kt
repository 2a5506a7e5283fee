/*
 * Downloads a generated text-to-image result and hands the saved file's URI back to whoever
 * started this activity for a result. Callers go through Launcher.launch, which packs the path and
 * watermark flag into intent extras. Those extras are read lazily and passed to
 * DownloadViewModel.download in onStart. The download callback sets the result and finishes the
 * activity.
 */
package com.elrino.artimindchatbox.classes.india.result.texttoimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import base.BaseActivity
import com.elrino.artimindchatbox.R
import app.databinding2.LottieAnimationBinding
import download.DownloadViewModel
import billing.PremiumManager

class IndiaTextToImageOnDownloadingActivity : BaseActivity<LottieAnimationBinding>() {
    companion object Launcher {
        /**
         * The extra keys here must match the ones read in shouldRemoveWatermark and downloadPath,
         * or those reads fall back to their defaults.
         */
        private fun createIntent(context: Context, path: String?,shouldRemoveWatermark: Boolean) = Intent(context, IndiaTextToImageOnDownloadingActivity::class.java).apply {
            putExtras(bundleOf("ARG_PATH_DOWNLOAD" to path, "ARG_SHOULD_REMOVE_WATERMARK_INDIA" to shouldRemoveWatermark))
        }

        fun launch(
            activityResultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            path: String?,
            shouldRemoveWatermark: Boolean
        ) {
            activityResultLauncher.launch(createIntent(context, path, shouldRemoveWatermark))
        }
    }

    override fun getLayoutId() = R.layout.activity_india_text_to_image_on_downloading

    override fun setupView() {
        super.setupView()
        setLightStatusBar(true)
    }

    private val viewModel: DownloadViewModel by viewModels()

    /**
     * Falls back to false when extras are absent, so the watermark then depends only on premium
     * status.
     */
    private val shouldRemoveWatermark by lazy {
        runCatching {
            intent.extras?.getBoolean("ARG_SHOULD_REMOVE_WATERMARK_INDIA") ?: false
        }.getOrDefault(false)
    }

    /**
     * Falls back to an empty string when no path was passed.
     */
    private val downloadPath by lazy {
        runCatching {
            intent.extras?.getString("ARG_PATH_DOWNLOAD") ?: ""
        }.getOrDefault("")
    }

    override fun onStart() {
        super.onStart()
        // The watermark applies only for non-premium users whose caller did not ask to remove it;
        // for example, not purchased with shouldRemoveWatermark false gives hasWatermark true.
        viewModel.download(
            context = this@IndiaTextToImageOnDownloadingActivity,
            path = downloadPath,
            1024,
            hasWatermark = !PremiumManager.getInstance().isPurchased() && shouldRemoveWatermark.not(),
            watermarkRes = R.drawable.ic_watermark,
            success = { isSuccess, uri ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // The result is RESULT_OK even when the download fails, so callers must
                        // check for the URI extra rather than the result code.
                        if (isSuccess && uri != null) {
                            putExtra("RESULT_ARG_SUCCESS_URI", uri)
                        }
                    },
                )
                finish()
            },
            compressEnable = false,
        )
    }
}
