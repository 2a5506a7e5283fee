/*
 * A two-choice dialog: tapping firstText runs the optional negative callback and tapping
 * secondText runs the optional positive callback, and either tap then dismisses the dialog. The
 * callbacks are fields read only at click time, so one set after setupView still takes effect.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseDialog
import app.databinding2.ItemTextBinding2

class EnhanceResultDialog : BaseDialog<ItemTextBinding2>() {

    private var positiveClickListener: (() -> Unit)? = null
    private var negativeClickListener: (() -> Unit)? = null

    private fun handleNegativeClick(view: View) {
        negativeClickListener?.invoke()
        dismiss()
    }

    private fun handlePositiveClick(view: View) {
        positiveClickListener?.invoke()
        dismiss()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        binding.firstText.setOnClickListener {
            handleNegativeClick(it)
        }
        binding.secondText.setOnClickListener {
            handlePositiveClick(it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ItemTextBinding2 {
        return ItemTextBinding2.inflate(inflater)
    }

    /**
     * Returns this so the call can be chained onto construction. A later call replaces the earlier
     * callback, and if none is set the tap only dismisses.
     */
    fun setOnNegativeButtonClick(onNegativeButtonClick: () -> Unit): EnhanceResultDialog {
        this.negativeClickListener = onNegativeButtonClick
        return this
    }
}
