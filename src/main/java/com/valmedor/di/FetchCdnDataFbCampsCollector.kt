/*
 * Turns each campaign-data response into saved referrer info. On both error and success it builds
 * a campaign query from the tracker and source, parses it into parameters and saves them
 * asynchronously, so referrer info is stored even when the fetch fails.
 */
package com.valmedor.di

import com.valmedor.api.ReqResponse
import com.valmedor.model.response.FBCamps
import kotlinx.coroutines.flow.FlowCollector

class FetchCdnDataFbCampsCollector(val tracking: ReferInfoAndTracking, val source: String) :
    FlowCollector<ReqResponse<*>> {
    override suspend fun emit(value: ReqResponse<*>) {
        when (value) {
            is ReqResponse.ERROR -> {
                var msg = value.message
                // Passing null builds the query without any campaign data.
                var body = ReferInfoAndTracking.buildFbCampaignQuery(tracking, source, null)
                tracking.saveRefererInfoAsync(ReferInfoAndTracking.parseQueryParams(body))
            }
            ReqResponse.LOADING -> {}
            is ReqResponse.SUCCESS<*> -> {
                value.response.toString()
                var body =
                    ReferInfoAndTracking.buildFbCampaignQuery(tracking, source, value.response as FBCamps)
                tracking.saveRefererInfoAsync(ReferInfoAndTracking.parseQueryParams(body))
            }
        }
    }
}
