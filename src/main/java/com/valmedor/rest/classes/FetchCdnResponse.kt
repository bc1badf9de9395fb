/*
 * Fetches CDN data from the URL getCdnUrl supplies, returning it unwrapped.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.CdnResponse

suspend fun ApiCalls.getCdnData(): CdnResponse {
    return getApi().getCdnData(getCdnUrl()).await()
}
