package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the data-bound fragments. The subclass names its layout (getLayoutId or getLayoutResId).
 * After the view exists the arguments are read, then the view, listener and data hooks run, then
 * onViewReady.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B
        protected set

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int =
        throw IllegalStateException("${javaClass.simpleName} names no layout")

    /** The activity that hosts this fragment, while it is attached. */
    val hostActivity: FragmentActivity get() = requireActivity()

    val hostContext: FragmentActivity get() = requireActivity()

    fun requireHostActivity(): FragmentActivity = requireActivity()

    fun requireHostContext(): FragmentActivity = requireActivity()

    val appContext: Context get() = requireContext().applicationContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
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
    }

    open fun readArguments() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun setupListeners() {}
    open fun setupData() {}

    /** Runs once every view hook above has run. */
    open fun onViewReady() {}

    /** True while the binding is inflated and the fragment's view exists. */
    fun isViewReady(): Boolean = this::binding.isInitialized && view != null

    /** True once the view and its binding exist. */
    fun isFragmentReady(): Boolean = this::binding.isInitialized
}
