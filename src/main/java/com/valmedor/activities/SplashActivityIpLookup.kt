package com.valmedor.activities

import com.valmedor.api.getIP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Looks up the device's IP and country on the IO dispatcher, then continues via onFinished
suspend fun SplashActivityKtNew.runIpLookup(onFinished: () -> Unit) {
    // getIP runs on IO; the collector runs in the caller's coroutine context.
    splashViewModel.repository
        .getIP()
        .flowOn(Dispatchers.IO)
        .collect(IpAddressResponseCollector(this, onFinished))
}
