/*
 * Pairs required, non-null Er and Sdc values for a channel-detail response.
 */
package com.valmedor.model.response

data class GetChannelDetailResponseModel(
    var er: Er,
    var sdc: Sdc,
)
