/*
 * Callback a fragment implements so the host can tell it data is ready.
 */
package com.valmedor.tormedor.activity

interface TormeDorDataCallBack {
    fun onDataReady()
}
