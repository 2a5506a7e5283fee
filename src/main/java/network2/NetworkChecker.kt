/*
 * Reports whether the device has an active network that uses Wi-Fi, cellular or Ethernet
 * transport, by reading the capabilities of ConnectivityManager's active network.
 */
package network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.subjects.BehaviorSubject
import okhttp3.Response

object NetworkChecker {
    private val responseRelay = BehaviorSubject.create<Response>()
    private val stringRelay = BehaviorSubject.create<String>()
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities available for it, the result is false. A
        // network with any other transport, such as Bluetooth, also gives false.
        val network = connectivityManager.activeNetwork ?: return false

        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
