/*
 * Exposes the device's connectivity as LiveData, emitting Event(true) or Event(false) while at
 * least one observer is active. On becoming active it first posts the current state read from
 * activeNetworkInfo, then listens for changes. Below Android 7.0 it uses a CONNECTIVITY_ACTION
 * broadcast receiver, and from 7.0 on it uses a default network callback. onInactive removes the
 * listener that onActive added, and the callback instance is kept in networkConnectionCallBack so
 * that same object can be unregistered. Values go through postValue because the receiver and
 * callback can run off the main thread.
 */
package com.prirevio.laanonimaplus.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.LAApplication

class NetworkConnection : MutableLiveData<Event<Boolean>>() {

    private val context by lazy { LAApplication.getAppContext() }
    /**
     * This is read at construction, which resolves the lazy context at once, so the application
     * context must already exist when this LiveData is created.
     */
    private var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkConnectionCallBack: ConnectivityManager.NetworkCallback? = null

    override fun onActive() {
        super.onActive()
        updateNetworkConneciton()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        } else {
            connectivityManager.registerDefaultNetworkCallback(connectionCallback())
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Unregistering a receiver or callback that is not registered throws
        // IllegalArgumentException, and that case is only logged rather than crashing.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                context.unregisterReceiver(networkReceiver)
            } else {
                // unregister the callback that was registered in onActive
                networkConnectionCallBack?.let { connectivityManager.unregisterNetworkCallback(it) }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private val networkReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateNetworkConneciton()
            }
        }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun connectionCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(Event(true))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(Event(false))
        }
    }.also { networkConnectionCallBack = it }

    private fun updateNetworkConneciton() {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // No active network (null) counts as disconnected.
        postValue(Event(activeNetwork?.isConnected ?: false))
    }
}
