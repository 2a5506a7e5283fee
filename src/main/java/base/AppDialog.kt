package base

/** The name some dialogs use for the binding dialog base. */
typealias AppDialog<B> = BaseDialog<B>
