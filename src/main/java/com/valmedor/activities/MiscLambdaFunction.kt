package com.valmedor.activities

import android.app.Application

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.PopUpToBuilder

import com.clevertap.android.sdk.network.DownloadedBitmap
import com.stripe.android.core.model.Country
import com.stripe.android.link.NativeLinkArgs
import com.stripe.android.link.NoArgsException
import com.stripe.android.link.account.DefaultLinkAccountManager
import com.stripe.android.link.injection.DaggerNativeLinkComponent
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.uicore.elements.CountryConfig
import com.stripe.android.uicore.elements.PhoneNumberFormatter
import com.stripe.android.uicore.elements.SectionFieldElement
import com.stripe.android.uicore.utils.combineAsStateFlow
import com.stripe.android.uicore.utils.stateFlowOf
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.ZegoLiveSessionFragment

import java.util.Date

import kotlin.Pair
import kotlin.Unit
import kotlin.text.MatchResult

import kotlinx.serialization.json.JsonBuilder

import linkargs.NativeLinkArgsProvider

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

            5 -> {
                return JoinChannelActivity.onResult(p1 as Boolean)
            }

            6 -> {
                return ZegoLiveSessionFragment.onResult(p1 as Boolean)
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

            10 -> {
                val it = p1 as DownloadedBitmap
                // Only SUCCESS yields a Pair. Every other status returns null. The non-null
                // assertions throw if a SUCCESS result lacks either value.
                when (it.b) {
                    DownloadedBitmap.Status.SUCCESS -> {
                        val bitMap = it.a!!
                        val mutableMap = it.d!!

                        return Pair(first = bitMap, second = mutableMap)
                    }

                    else -> {
                        return null
                    }
                }
            }

            11 -> {
                val it = p1 as PopUpToBuilder
                it.a = true
                return Unit
            }

            12 -> {
                val it = p1 as CreationExtras
                val javaClass = it.createSavedStateHandle()
                // The extras must carry the Application, or the cast fails.
                val defaultBuilder = it[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                val androidApplication = defaultBuilder as Application
                // Without "native_link_args" in the saved state, creation stops with
                // NoArgsException.
                val orThrow = javaClass.get<NativeLinkArgs>("native_link_args")
                    ?: throw NoArgsException()

                // The builder is given the args, two providers over them, the saved state handle
                // and the application, all before it is built.
                val dataCreatePaymentData = DaggerNativeLinkComponent.a()
                dataCreatePaymentData.d(orThrow.a_2)
                dataCreatePaymentData.f(NativeLinkArgsProvider(orThrow, 0))
                dataCreatePaymentData.e(NativeLinkArgsProvider(orThrow, 1))
                dataCreatePaymentData.b(javaClass)
                dataCreatePaymentData.c(androidApplication)
                val build = dataCreatePaymentData.a()

                return build.a()
            }

            13 -> {
                // A null component or manager falls back to a flow holding null, so the caller
                // always gets a flow.
                val it = p1 as LinkComponent?
                return (it?.c() as DefaultLinkAccountManager?)?.f
                    ?: stateFlowOf(null)
            }

            14 -> {
                val it = p1 as LinkAccount?
                return it?.d
            }

            15 -> {
                val it = p1 as JsonBuilder
                it.c = true
                return Unit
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

            21 -> {
                val sectionFieldElements = p1 as List<SectionFieldElement>
                // Emits the first non-null error in field order, or null when no field has one.
                return combineAsStateFlow(sectionFieldElements.map { it.e().error }) { errors ->
                    errors.filterNotNull().firstOrNull()
                }
            }

            22 -> {
                val it = p1 as List<SectionFieldElement>
                // Per-field lists are merged into one list, keeping field order.
                return combineAsStateFlow(it.map { element -> element.c() }) { identifiers ->
                    identifiers.toList().flatten()
                }
            }

            23 -> {
                val fieldElements = p1 as List<SectionFieldElement>
                return combineAsStateFlow(fieldElements.map { it.b() }) { values ->
                    values.toList().flatten()
                }
            }

            24 -> {
                val fieldElements = p1 as List<SectionFieldElement>
                return combineAsStateFlow(fieldElements.map { it.b() }) { values ->
                    values.toList().flatten()
                }
            }

            25 -> {
                val it = p1 as Country
                return it.b
            }

            26 -> {
                val it = p1 as Country
                // Builds the CountryConfig text for the country's code, then a space, then the
                // same value variant 25 returns.
                return CountryConfig.Companion.a(it.a.a) + " " + it.b
            }

            27 -> {
                val it = p1 as FocusProperties
                it.canFocus = false
                return Unit
            }

            28 -> {
                val it = p1 as SemanticsPropertyReceiver
                val key = SemanticsPropertiesAndroid.b
                key.a(it, true)
                return Unit
            }

            else -> {
                // The formatter part is padded with two spaces on each side and dropped when null.
                // The parts are joined with no separator.
                val it = p1 as Country
                return arrayOf<String?>(elements = arrayOf(CountryConfig.Companion.a(it
                    .a.a), PhoneNumberFormatter.Companion.b(it.a.a)?.let { p1 ->
                    return@let "  $p1  "
                })).filterNotNull().joinToString(separator = "", prefix = "", postfix = "")
            }
        }
    }
}
