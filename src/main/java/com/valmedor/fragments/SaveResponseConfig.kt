/*
 * Saves the config part of a psychic card list response through
 * PsychicFragment.saveConfigInLocalDb.
 */
package com.valmedor.fragments

import com.valmedor.model.response.GetPsychicCardListAsyncResponse

suspend fun saveResponseConfig(fragment: PsychicFragment,result: GetPsychicCardListAsyncResponse) {
    // Any failure is printed and swallowed, so the caller carries on.
    try {
        PsychicFragment.saveConfigInLocalDb(fragment, result.config)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
