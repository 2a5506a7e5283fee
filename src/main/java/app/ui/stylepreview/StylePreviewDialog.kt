/*
 * Shows a full-height bottom sheet previewing a generated image with a style name, whose retry
 * area reruns generation through onRecreate. onCreate builds the whole view: it sizes the image by
 * ratio, loads the preview path held by PhotoManager, and shows or hides labels from the premium
 * state and region flag. Retry only calls onRecreate when the network check passes; otherwise a
 * short toast is shown.
 */
package app.ui.stylepreview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.ads.reward.AppPreferences as PreferenceHelper
import app.ads.reward.dpToPx
import app.ai.PhotoManager
import app.databinding2.PromptBinding
import extensions.hide
import extensions.show
import app.utils.ImageUploadHelper
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.main.coreai.R as CoreAiR

class StylePreviewDialog(
    private val mContext: Context,
    private val mNameStyle: String,
    private val ratio: String,
    private val onRecreate: () -> Unit,
) : BottomSheetDialog(mContext, R.style.a) {
    private val binding by lazy {
        PromptBinding.inflate(layoutInflater)
    }

    private fun onRetryClick(view: View) {
        if (ImageUploadHelper.isNetworkConnected(mContext)) {
            onRecreate.invoke()
        } else {
            Toast
                .makeText(
                    mContext,
                    CoreAiR.string.h,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.o)))
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        // With no preview path, neither the ratio nor an image is applied and the view keeps its
        // layout defaults.
        PhotoManager.getInstance().previewPath?.let {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            // The ratio string uses ConstraintLayout's width:height form, so for example "3:4"
            // makes the image height four thirds of its width.
            constraintSet.setDimensionRatio(
                binding.avatarImage.id,
                ratio
            )
            constraintSet.applyTo(binding.rootLayout)
            Glide
                .with(mContext)
                .load(it)
                .transform(RoundedCorners(dpToPx(mContext, 16)))
                .into(binding.avatarImage)
        }
        binding.secondaryText.text = mNameStyle
        // Removes every compound drawable from the label when the user is premium or in the US
        // region.
        if (PremiumStateManager.getInstance().isPremium() || PreferenceHelper.getInstance().isUsRegion()) {
            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        if (PreferenceHelper.getInstance().isUsRegion()) binding.primaryText.show()
        else binding.primaryText.hide()
        binding.frameContainer.setOnClickListener {
            onRetryClick(it)
        }
    }
}
