/*
 * Shows a generated image in a full-screen bottom sheet, sized to a chosen aspect ratio, with save
 * and download actions handed to the host UsResultActivity. The path and ratio come from the
 * fragment arguments. After the view is laid out, applyImage sizes roundedPhoto from firstButton's
 * width. Glide then loads the path as a bitmap with 12 dp rounded corners, and BitmapTarget puts
 * it in that view. Both actions and a tap on the photo dismiss the sheet.
 */
package app.resultsheet

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ads.reward.AppPreferences
import app.ads.reward.WindowHelper
import app.ads.reward.dpToPx
import app.databinding2.TwoButtonBinding
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.main.coreai.R

class ResultPreviewSheet() : BottomSheetDialogFragment() {
    // The path and ratio live in arguments, so the fragment manager can recreate the sheet.
    constructor(generatedPath: String, aspectRatio: String) : this() {
        arguments = bundleOf("generatedPath" to generatedPath, "aspectRatio" to aspectRatio)
    }

    /**
     * requireArguments throws if the no-argument constructor was used without setting arguments; a
     * missing key gives null.
     */
    private val generatedPath get() = requireArguments().getString("generatedPath")
    private val aspectRatio get() = requireArguments().getString("aspectRatio")
    private lateinit var binding: TwoButtonBinding

    override fun getTheme(): Int = R.style.ResultSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            WindowHelper.setFullScreen(it)
            WindowHelper.hideSystemBars(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPreview()
        bindButtons()
    }

    private fun loadPreview() {
        // Posting defers the work until after layout, when firstButton.width is measured; run
        // earlier, it would read 0 and size the photo to zero.
        binding.firstButton.post {
            loadImage()
        }
    }

    private fun loadImage() {
        applyImage()
        Glide.with(this)
            .asBitmap()
            .load(generatedPath)
            .transform(RoundedCorners(dpToPx(requireActivity(), 12)))
            .into(BitmapTarget(this))
    }

    private fun bindButtons() {
        binding.photo.setOnClickListener { onCloseClick(it) }
        binding.firstButton.setOnClickListener { onSaveClick(it) }
        // The second action is shown only to non-premium users, and this is checked once, when the
        // view is created.
        binding.secondButton.visibility =
            if (!PremiumStateManager.Companion.getInstance().isPremium()) View.VISIBLE else View.GONE
        binding.secondButton.setOnClickListener { onDownloadClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The host must be a UsResultActivity or the cast throws. With no activity nothing is called,
     * and the sheet is dismissed either way.
     */
    private fun onSaveClick(view: View?) {
        (activity as UsResultActivity?)?.launchPhotoDownload(true)
        dismiss()
    }

    private fun onDownloadClick(view: View?) {
        (activity as UsResultActivity?)?.onDownloadStandardPhoto()
        dismiss()
    }

    private fun applyImage() {
        val width = binding.firstButton.width

        binding.roundedPhoto.layoutParams = binding.roundedPhoto.layoutParams.apply {
            // Integer maths multiplies before dividing: for a width of 1080, 4:5 gives 864×1080,
            // 9:16 gives 607×1080 and "H, 16:9" gives 1080×607. Any other string, null included,
            // takes the 2:3 branch, 720×1080.
            when (aspectRatio) {

                // ---- 1:1 SQUARE ----
                "W, 1:1" -> {
                    this.width = width
                    this.height = width
                }

                // ---- 4:5 ----
                "4:5" -> {
                    this.height = width
                    this.width = width * 4 / 5
                }

                // ---- 9:16 ----
                "9:16" -> {
                    this.height = width
                    this.width = width * 9 / 16
                }

                // ---- 16:9 ----
                "H, 16:9" -> {
                    this.width = width
                    this.height = width * 9 / 16
                }

                // ---- 2:3 ----
                else -> {
                    this.height = width
                    this.width = width * 2 / 3
                }
            }
        }

        binding.secondButton.isSelected = true
        binding.firstButton.isSelected = true
        // When the download icon is turned off in preferences, resource 0 removes the second
        // button's icon.
        if (!AppPreferences.Companion.getInstance().isDownloadIconEnabled()) {
            binding.secondButton.setIconResource(0)
        }
    }

    /**
     * Holds the sheet only to reach its binding. onLoadCleared does nothing, so the last bitmap
     * stays in the view.
     */
    class BitmapTarget(private val sheet: ResultPreviewSheet) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            sheet.binding.roundedPhoto.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    companion object
}
