package base

/** The name the native-ad dialogs use for the binding dialog base. */
typealias BaseBindingDialogFragment<B> = BaseDialog<B>
