/*
 * Saves the given email preference model and suspends at await() for the blank response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.EmailPreferenceJsonModel

suspend fun ApiCalls.updateEmailPreferenceResponse(emailPreferenceJsonModel: EmailPreferenceJsonModel): BlankApiResponse {
    return api.setEmailPreference(emailPreferenceJsonModel).await()
}
