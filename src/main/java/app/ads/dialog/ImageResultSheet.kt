/*
 * Shows a bottom sheet with the current output image, its style as caption, and a tappable area
 * that asks for a recreate. The sheet opens fully expanded, on a themed background. The image is
 * loaded only when PhotoManager returns a path, and the ratio is applied to the image view first.
 * Premium users and the US region see the title without its compound drawables. Recreate is
 * requested only when the network is connected.
 */
package app.ads.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.ads.reward.AppPreferences
import app.ads.reward.loadFile
import app.ai.PhotoManager
import app.databinding2.DraweeItemBinding
import app.utils.ImageUploadHelper
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.main.coreai.R as CoreR
import billing.PremiumManager

class ImageResultSheet(
    private val context: Context,
    private val style: String,
    private val ratio: String,
    private val onRecreate: () -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { DraweeItemBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Opens the sheet fully instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.bottom_sheet_background)))
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        val imagePath = PhotoManager.getInstance().getOutputPath()
        if (imagePath != null) {
            // Clones the root's constraints, changes only the image's ratio, and applies them
            // back; for example, ratio "3:4" makes the image's height four-thirds of its width.
            val set = ConstraintSet()
            set.clone(binding.root)
            set.setDimensionRatio(binding.image.id, ratio)
            set.applyTo(binding.root)
            binding.image.loadFile(imagePath)
        }
        binding.caption.text = style
        // Zeros for all four sides clear every compound drawable on the title.
        if (PremiumManager.getInstance().isPremium() || AppPreferences.getInstance().isUsRegion()) {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.container.setOnClickListener(::onRecreateClicked)
    }

    private fun onRecreateClicked(view: View) {
        // When offline, only a toast appears; the sheet is not dismissed either way, so the caller
        // decides what happens after recreate.
        if (ImageUploadHelper.isNetworkConnected(context)) {
            onRecreate.invoke()
        } else {
            Toast.makeText(context, CoreR.string.no_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }
}
