/*
 * Sets psy_languages from fallbackItems' lng, passed on even when null, and drops the last
 * character when the text is longer than one.
 */
package com.valmedor.activities

suspend fun PsyDetailActivity.setPsychicInformationFromModelOfCard() {
    fallbackItems?.lng.let { language ->
        convertBitwiseToString(language).trim().let { result ->
            psy_languages.text = if (result.length > 1) result.dropLast(1).trim() else result
        }
    }
}
