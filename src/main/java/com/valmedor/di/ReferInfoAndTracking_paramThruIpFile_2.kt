/*
 * Flow collector that merges a text response of key=value lines into the params map supplied at
 * construction. ERROR values are logged and LOADING is ignored. SUCCESS is parsed line by line
 * into a local map, which is copied into the shared map only if it holds at least one pair.
 */
package com.valmedor.di

import android.util.Log
import com.valmedor.api.ReqResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads `key=value` lines from the IP file response into the given params map.
 */
internal class ReferInfoAndTracking_paramThruIpFile_2<T>(
    private val `$tracking`: ReferInfoAndTracking,
    private val `$params`: HashMap<String, String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that is not a ReqResponse fails here with ClassCastException.
        val resource: ReqResponse<*> = `value` as ReqResponse
        if (resource is ReqResponse.ERROR) {
            Log.e(
                "ReferInfoAndTracking",
                "Error Reading IP File : " + (`value` as ReqResponse.ERROR).message
            )
        } else if (resource != ReqResponse.LOADING) {
            if (resource is ReqResponse.SUCCESS<*>) {
                (`value` as ReqResponse.SUCCESS<*>).response.toString()

                // The success payload must be a String, or this cast throws.
                val content = (`value` as ReqResponse.SUCCESS<*>).response as String
                val lines = content.lineSequence()
                val map = HashMap<String, String>()
                for (entry in lines) {
                    // The whole line is trimmed, but not the parts. Example: "k = v" gives key "k
                    // " and value " v", and "a=b=c" splits into 3 parts and is skipped.
                    val parts = entry.trim().split("=")
                    if (parts.size == 2) {
                        // A key repeated in the file keeps the value from its last line.
                        map[parts[0]] = parts[1]
                    }
                }
                val `params`: HashMap<String, String> = map
                `params`.toString()
                if (`params`.isNotEmpty()) {
                    // Keys already in the shared map are overwritten. Example: params {src=a} plus
                    // file line src=b leaves {src=b}.
                    this.`$params`.putAll(`params`)
                }
            } else {
                // Any ReqResponse subtype other than ERROR, LOADING or SUCCESS ends the collection
                // with this exception.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
