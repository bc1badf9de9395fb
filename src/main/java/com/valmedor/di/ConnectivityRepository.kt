/*
 * Tracks whether the device has an internet-capable network and exposes it as a boolean state
 * flow. The constructor registers a network callback that keeps a set of available networks, then
 * seeds the flow from the active network. Both the callback updates and the initial read write the
 * same flow.
 */
package com.valmedor.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectivityRepository(context: Context) {

    val connectionState = MutableStateFlow(false)

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Each network is held separately, so losing one network leaves the state true while
            // another remains; access is guarded by the set's own lock.
            private val networks = mutableSetOf<Network>()
            override fun onAvailable(network: Network) {
                synchronized(networks) {
                    networks.add(network)
                    connectionState.value = true
                }
            }
            override fun onLost(network: Network) {
                synchronized(networks) {
                    networks.remove(network)
                    // Becomes false only when the last tracked network is removed.
                    connectionState.value = networks.isNotEmpty()
                }
            }
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        // Set initial state
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up the active network must report the INTERNET capability; older
            // versions fall back to isConnectedOrConnecting.
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
        }
        connectionState.value = isConnected
    }
}
