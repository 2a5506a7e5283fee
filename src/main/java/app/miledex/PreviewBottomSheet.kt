/*
 * Shows an image in a bottom sheet with confirm and cancel actions. onCreateView inflates the
 * binding, sets the standard icon from the constructor flag and wires both buttons. onViewCreated
 * then shows the bitmap given to setBitmap, or loads imageUrl with Glide when none was given, and
 * opens the sheet fully. Confirm calls the listener, if there is one, before dismissing; cancel
 * only dismisses.
 */
package app.miledex

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.BaseRoundedCornerBinding
import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import billing.PremiumManager

/**
 * The defaults let the fragment manager rebuild the sheet after a rotation; rebuilt so, it has no
 * listener, and confirm only closes it.
 */
class PreviewBottomSheet(
    private val showIconStandard: Boolean = false,
    private val listener: ActionListener? = null
) :
    BottomSheetDialogFragment() {
    private lateinit var binding: BaseRoundedCornerBinding
    private var imageUrl = ""
    private val fallbackUrl = ""
    private var preview: Bitmap? = null

    override fun getTheme(): Int = R.style.PreviewBottomSheetTheme

    /**
     * Must be called before onViewCreated to take effect. The bitmap is held only in a field, so a
     * sheet rebuilt by the fragment manager falls back to the Glide load.
     */
    fun setBitmap(bitmap: Bitmap) {
        this.preview = bitmap
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BaseRoundedCornerBinding.inflate(layoutInflater, container, false)
        updateIconVisibility()
        bindClickListeners()
        return binding.root
    }

    private fun updateIconVisibility() {
        binding.imgIconStandard.setVisibility(if (showIconStandard) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made while the sheet was away hides the icon even
        // when showIconStandard is true; nothing here shows it again.
        if (PremiumManager.getInstance().isPurchased()) {
            binding.imgIconStandard.setVisibility(View.GONE)
        }
    }

    private fun bindClickListeners() {

        binding.tvNext.setOnClickListener { view ->
            onConfirmClick(view)
        }
        binding.tvCancel.setOnClickListener {
            onCloseClick(it)
        }

    }

    private fun onConfirmClick(view: View?) {
        listener?.onAction()
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (preview != null) {
            binding.ivImage.setImageBitmap(preview)
        } else {
            val glide = Glide.with(binding.root).load(imageUrl)
            glide.into(binding.ivImage)
        }
        (dialog as BottomSheetDialog)
            .behavior.apply {
                state = 3
                skipCollapsed = true
                peekHeight = 0
            }
    }

    interface ActionListener {
        fun onAction()
    }
}
