package app.vip.paywall

/**
 * Callbacks from PackPickerDialog, fired for a pack tap or the close button.
 */
interface PackSelectionListener {
    fun onPackSelected(pack: PackItem)
    fun onDismiss()
}
