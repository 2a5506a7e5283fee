package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the data-bound fragments. The subclass names its layout (getLayoutId or getLayoutResId)
 * or inflates its binding itself (inflateBinding). After the view exists the arguments are read,
 * then the view, listener and data hooks run, then onViewReady.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B
        protected set

    private var container: ViewGroup? = null

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int =
        throw IllegalStateException("${javaClass.simpleName} names no layout")

    open fun inflateBinding(inflater: LayoutInflater): B =
        DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.container = container
        binding = inflateBinding(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initView()
        setupViews()
        setupListeners()
        setupData()
        onViewReady()
        onViewCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        container = null
        super.onDestroyView()
    }

    open fun readArguments() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun setupListeners() {}
    open fun setupData() {}

    /** Runs once every view hook above has run. */
    open fun onViewReady() {}

    /** The same moment, for subclasses that need only the saved state. */
    open fun onViewCreated(savedInstanceState: Bundle?) {}
}
