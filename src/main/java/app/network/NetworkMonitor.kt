package app.network

/**
 * Tells whether the device is online now, and reports each change to its listener until shutdown.
 */
internal interface NetworkMonitor {
    fun isOnline(): Boolean

    fun shutdown()

    fun interface ConnectivityListener {
        fun onConnectivityChanged(isOnline: Boolean)
    }
}
