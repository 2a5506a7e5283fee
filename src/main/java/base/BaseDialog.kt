package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the dialog fragments that inflate their own binding (inflateBinding, or createBinding)
 * and set up their views in setupView (or onSetupView, onViewCreated) once the view exists.
 */
abstract class BaseDialog<B : ViewBinding> : DialogFragment() {

    lateinit var binding: B
        protected set

    open fun inflateBinding(inflater: LayoutInflater): B = createBinding(inflater)

    open fun createBinding(inflater: LayoutInflater): B =
        throw IllegalStateException("${javaClass.simpleName} inflates no binding")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
        onSetupView(savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    open fun setupView(savedInstanceState: Bundle?) {}

    open fun onSetupView(savedInstanceState: Bundle?) {}

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    /** The activity this dialog is attached to; read only while attached. */
    val hostActivity: FragmentActivity get() = requireActivity()
}
