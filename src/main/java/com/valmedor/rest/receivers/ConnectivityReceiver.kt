package com.valmedor.rest.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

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
        // Only broadcasts whose action ends in ".connect" reach the listener; a null intent or
        // action is ignored.
        if (listener != null && intent?.action?.endsWith(".connect") == true) {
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
