/*
 * Fetches campaign data from the network repository on the IO dispatcher and sends each emitted
 * response to a collector tied to this source.
 */
package com.valmedor.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class FetchCdnDataFbCampsAction(val tracking: ReferInfoAndTracking, val source: String) {
    suspend fun execute() {
        tracking.networkRepo.getCDNfbCamps()
            .flowOn(Dispatchers.IO)
            .collect(
                FetchCdnDataFbCampsCollector(
                    tracking,
                    source
                )
            )
    }
}
