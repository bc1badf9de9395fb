/*
 * Invokes the supplied callback with a new, empty parameter map.
 */
package com.valmedor.di

class CheckSourceAndSaveParamsCallback(val callback: (HashMap<String, String>) -> Unit) {
    suspend fun execute() {
        var params = HashMap<String, String>()
        callback.invoke(params)
    }
}
