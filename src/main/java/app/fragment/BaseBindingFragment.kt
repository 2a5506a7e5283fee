package app.fragment

/** The name the language and art screens use for the data-bound fragment base. */
typealias BaseBindingFragment<B> = BaseFragment<B>
