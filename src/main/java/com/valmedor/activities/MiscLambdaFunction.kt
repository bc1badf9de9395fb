package com.valmedor.activities

import java.util.Date

import kotlin.Unit
import kotlin.text.MatchResult

import org.json.JSONObject

/**
 * The type p1 must have depends on variant, and a mismatched argument throws ClassCastException.
 * Variants that only return Unit do nothing with p1.
 */
class MiscLambdaFunction(
    val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                return Unit
            }

            1 -> {
                return Unit
            }

            2 -> {
                return Unit
            }

            3 -> {
                val it = p1 as MatchResult
                // Masks a regex match with the same number of "x" characters, so the text keeps
                // its length. For example, "1234" becomes "xxxx".
                return "x".repeat(it.value.length)
            }

            4 -> {
                return Unit
            }

            7 -> {
                return Unit
            }

            8 -> {
                val it = p1 as JSONObject
                // If "priority" is missing or cannot be read as an integer, the result is 1.
                return it.optInt("priority", 1)
            }

            9 -> {
                val it = p1 as JSONObject
                // If "ti" is missing, the fallback is the current time in whole seconds as a
                // string. For example, 5,432,100 ms gives "5432".
                return it.optString("ti", ((Date().getTime()
                    .div(other = 1000)).toString()))
            }

            16 -> {
                return Unit
            }

            17 -> {
                return Unit
            }

            18 -> {
                return Unit
            }

            19 -> {
                return Unit
            }

            20 -> {
                return Unit
            }

            else -> {
                // Variants 5, 6, 10-15 and 21-29 were lambdas of library internals (Stripe Link and
                // UI core, Compose, Navigation, CleverTap, kotlinx.serialization) and of two live-session
                // result hooks, merged into this class; nothing in the app creates them, so they are not kept.
                throw IllegalArgumentException("Unknown variant $variant")
            }
        }
    }
}
