package com.valmedor.rest.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.valmedor.util.isNetworkAvailable

class ConnectivityReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Typed Any? but onReceive casts it to ConnectivityReceiverListener, so any other non-null
         * value throws ClassCastException.
         */
        var listener: Any? = null
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts whose action ends in ".connect", and the system connectivity change
        // broadcast, reach the listener; a null intent or action is ignored.
        val action = intent?.action
        if (listener != null &&
            (action?.endsWith(".connect") == true || action == ConnectivityManager.CONNECTIVITY_ACTION)) {
            listener?.apply {
                isNetworkAvailable(context)
                (this as ConnectivityReceiverListener).onConnectivityChanged()
            }
        }
    }

    interface ConnectivityReceiverListener {
        fun onConnectivityChanged()
    }
}
