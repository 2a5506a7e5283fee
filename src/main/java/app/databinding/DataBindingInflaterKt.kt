/*
 * Inflates a data-binding layout with this ViewGroup supplying layout params, without attaching
 * it, and returns the typed binding.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> ViewGroup.inflate2(layoutId: Int): T {
    return DataBindingUtil.inflate(
        LayoutInflater.from(context),
        layoutId,
        this,
        false
    )
}
