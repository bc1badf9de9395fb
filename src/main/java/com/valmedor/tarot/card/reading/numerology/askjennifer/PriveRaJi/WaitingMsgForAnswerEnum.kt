/*
 * Pairs string resources with numeric wait-time codes so callers can look up the message for a
 * given code.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi

import com.valmedor.tarot.card.reading.numerology.R

enum class WaitingMsgForAnswerEnum(var msgCode: Int, var waitTimeCode: Int) {
    WaitMsg10(R.string.change_issues_overwhelming, 0),
    WaitMsg15(R.string.aigg, 30),
    WaitMsg16(R.string.aign, 31),
    WaitMsg17(R.string.also_what_was_your_birth_place, 32),
    WaitMsg18(R.string.birth_time_in_hour, 33),
    WaitMsg19(R.string.aigg, 34),
    WaitMsg20(R.string.aign, 35);

    companion object {
        @JvmStatic
        fun forWaitTimeCode(waitTimeCode: Int): WaitingMsgForAnswerEnum? {
            // Scans entries in declaration order. The codes are distinct here, so at most one
            // entry matches, and an unknown code such as 29 yields null.
            for (e in entries) {
                if (e.waitTimeCode == waitTimeCode) {
                    return e
                }
            }
            return null
        }
    }
}
