/*
 * Tracks whether any network has internet capability and reports changes to a listener.
 * Construction registers a callback for internet-capable networks. Each availability or loss event
 * rescans all networks and pushes a Boolean to the listener, while isOnline answers on demand.
 * shutdown must be called to unregister the callback.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * The caller must hold ACCESS_NETWORK_STATE; lint's check is silenced, not enforced.
 */
@SuppressLint("MissingPermission")
internal class NetworkStateMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.ConnectivityListener,
) : NetworkMonitor {

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                refreshConnectivity(network, true)
            }

            override fun onLost(network: Network) {
                refreshConnectivity(network, false)
            }
        }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // A network with no capabilities reported counts as offline.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    // The changed network's capabilities may not be updated yet, so its state is taken from the callback.
    private fun refreshConnectivity(
        changedNetwork: Network?,
        changedNetworkConnected: Boolean,
    ) {
        // Example: wifi lost while cellular still has internet gives true, since wifi takes false
        // from the callback and cellular is queried.
        val connected =
            connectivityManager.allNetworks.any { network ->
                if (network == changedNetwork) changedNetworkConnected else hasInternetCapability(network)
            }
        listener.onConnectivityChanged(connected)
    }

    override fun isOnline(): Boolean = connectivityManager.allNetworks.any(::hasInternetCapability)

    /**
     * Initializers run in declaration order, so networkCallback is already set when this registers
     * it.
     */
    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback,
        )
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
