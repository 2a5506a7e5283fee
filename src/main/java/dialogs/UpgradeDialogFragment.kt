/*
 * Presents an upgrade offer as a DialogFragment that shows a trial-days count, and forwards the
 * user's choice to optional callbacks before dismissing. onCreateDialog strips the title and
 * background, and onCreateView inflates the binding. onViewCreated fills the text and wires both
 * buttons.
 */
package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.ads.reward.AppPreferences
import databinding.UpgradeDialogBinding
import com.elrino.artimindchatbox.R

/**
 * Instances come from create, which sets the callbacks after construction. The public constructor
 * lets the fragment manager recreate the dialog, without callbacks.
 */
class UpgradeDialogFragment : DialogFragment() {

    private lateinit var binding: UpgradeDialogBinding
    private var onUpgradePlan: (() -> Unit)? = null
    private var onMayBeLater: (() -> Unit)? = null
    /**
     * Read from AppPreferences when the fragment is constructed, so a recreated instance shows the
     * current preference value.
     */
    private var trialDays = AppPreferences.getInstance().generateTimes
    companion object Factory {
        fun create(
            onUpgradePlan: () -> Unit,
            onMayBeLater: () -> Unit,
            trialDays: Int? = null
        ): UpgradeDialogFragment {
            return UpgradeDialogFragment().apply {
                this.onUpgradePlan = onUpgradePlan
                this.onMayBeLater = onMayBeLater
                // A null argument keeps the preference default; create(a, b, 7) shows 7.
                trialDays?.let { this.trialDays = it }
            }
        }
    }
    
    override fun getTheme(): Int {
        return R.style.f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog's view is not set yet here, so the feature request comes early enough.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UpgradeDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // trialDays fills both the first and second format arguments.
        binding.textTrialDays.text = String.format(getString(R.string.n2), trialDays, trialDays)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnUpgrade.setOnClickListener { onUpgradeClicked(it) }
        binding.btnMayBeLater.setOnClickListener { onMayBeLaterClicked(it) }
    }

    private fun onUpgradeClicked(view: View) {
        // With no callback set, the tap only dismisses.
        onUpgradePlan?.invoke()
        dismiss()
    }

    private fun onMayBeLaterClicked(view: View) {
        onMayBeLater?.invoke()
        dismiss()
    }
}
