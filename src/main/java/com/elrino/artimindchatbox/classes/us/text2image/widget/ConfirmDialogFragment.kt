/*
 * Shows a confirmation dialog with a title, a message and two buttons, and runs a caller-supplied
 * callback when a button is pressed. The four strings travel in the fragment's arguments bundle,
 * but the two callbacks are plain fields set by create, so an instance the system rebuilds from
 * its arguments keeps the no-op defaults. The lifecycle fixes the order of calls: onCreate copies
 * the arguments into fields, onCreateView inflates the binding, onViewCreated writes the texts and
 * wires the buttons, and onDestroyView drops the binding.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ads.reward.WindowHelper
import app.databinding2.TwoButtonDialogBinding

class ConfirmDialogFragment : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so calls
     * outside that window do nothing.
     */
    private var binding: TwoButtonDialogBinding? = null

    /**
     * No-op defaults keep a click harmless when create was not used to build the fragment.
     */
    private var onPositiveAction: () -> Unit = {}
    private var onNegativeAction: () -> Unit = {}

    private var title: String = ""
    private var content: String = ""
    private var negativeText: String = ""
    private var positiveText: String = ""

    /**
     * A missing argument bundle or key leaves the field at the empty string, so the matching view
     * shows no text.
     */
    private fun readArguments() {
        arguments?.run {
            title = getString(ARG_TITLE_DEF, "")
            content = getString(ARG_CONTENT_DEF, "")
            positiveText = getString(ARG_TEXT_POSITIVE_DEF, "")
            negativeText = getString(ARG_TEXT_NEGATIVE_DEF, "")
        }
    }

    private fun setupButtons() {
        binding?.positiveButton?.setOnClickListener {
            // Both buttons dismiss the dialog first and only then run their callback.
            dismiss()
            onPositiveAction()
        }

        binding?.negativeButton?.setOnClickListener {
            dismiss()
            onNegativeAction()
        }
    }

    private fun bindTexts() {
        binding?.messageText?.text = content
        binding?.titleText?.text = title
        binding?.positiveButton?.text = negativeText
        binding?.negativeButton?.text = positiveText
    }

    /**
     * Arguments are read here so the fields are filled before onViewCreated binds them to views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background means only the inflated layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The root is not attached here because the dialog adds the returned view itself.
        binding = TwoButtonDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding views that belong to a destroyed view
        // hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the system bars are hidden for that window.
        dialog?.window?.run { WindowHelper.hideSystemBars(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTexts()
        setupButtons()
    }

    companion object Factory {
        private const val ARG_TITLE_DEF = "ARG_TITLE"
        private const val ARG_CONTENT_DEF = "ARG_CONTENT"
        private const val ARG_TEXT_NEGATIVE_DEF = "ARG_TEXT_NEGATIVE"
        private const val ARG_TEXT_POSITIVE_DEF = "ARG_TEXT_POSITIVE"

        /**
         * The strings go into the arguments bundle, while the callbacks are set directly on the
         * new instance.
         */
        fun create(
            title: String,
            content: String,
            textNegative: String,
            textPositive: String,
            onClickNegative: () -> Unit,
            onClickPositive: () -> Unit,
        ): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val args = bundleOf(
                ARG_TITLE_DEF to title,
                ARG_CONTENT_DEF to content,
                ARG_TEXT_NEGATIVE_DEF to textNegative,
                ARG_TEXT_POSITIVE_DEF to textPositive,
            )

            fragment.arguments = args
            fragment.onPositiveAction = onClickNegative
            fragment.onNegativeAction = onClickPositive

            return fragment
        }
    }
}
