/*
 * Implements ReadyCheck with the system ConnectivityManager, fetched once at construction; when no
 * network is active the check reports not ready.
 */
package app.platform

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity check the presenters run before a request: ready while the device has a connected
 * network.
 */
class NetworkReadyCheck(context: Context) : ReadyCheck {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    override fun isReady(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
