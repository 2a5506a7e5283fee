/*
 * Bottom-sheet paywall that shows three packs' prices and passes the tapped pack to a
 * PackSelectionListener. onCreate inflates the layout first, then fills the labels, then wires the
 * clicks, so both later steps find a non-null binding. Packs are read by position: first is
 * weekly, second is yearly, third is lifetime, so the list needs at least three entries.
 */
package app.vip.paywall

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.databinding2.ResultBinding
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PackPickerDialog(
    context: Context,
    private val packs: List<PackItem>,
    private val listener: PackSelectionListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private var binding: ResultBinding? = null

    private var subtitle: String? = null

    /**
     * Set this before the dialog is created, because updateLabels reads it only once, in onCreate.
     */
    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    private fun bindClickListeners() {
        // Only the close button calls onDismiss; closing by touching outside does not notify the
        // listener.
        binding?.btnClose?.setOnClickListener {
            dismiss()
            listener.onDismiss()
        }
        // Open the sheet fully expanded
        setOnShowListener {
            // Peek height equals the screen height, so together with the expanded state the sheet
            // opens fully rather than half-way.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding?.layoutWeekly?.setOnClickListener {
            listener.onPackSelected(packs.first())
        }
        binding?.layoutYearly?.setOnClickListener {
            listener.onPackSelected(packs[1])
        }
        binding?.layoutLifetime?.setOnClickListener {
            listener.onPackSelected(packs[2])
        }
    }

    private fun updateLabels() {
        binding?.tvPriceWeekly?.text = packs.first().getTitle()
        binding?.tvPriceYearly?.text = packs[1].getTitle()
        binding?.tvPriceLifetime?.text = packs[2].getTitle()
        binding?.tvSubtitle?.text = context.getString(R.string.pack_picker_subtitle, subtitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.dialog_background)))
        setCanceledOnTouchOutside(true)
        binding = ResultBinding.inflate(layoutInflater).also { setContentView(it.root) }

        updateLabels()
        bindClickListeners()
    }
}
