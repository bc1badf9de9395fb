package com.valmedor.communication.activities

import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import com.stripe.android.link.theme.LinkThemeConfig
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodDefinition
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodRegistry
import com.stripe.android.uicore.StripeTheme
import com.stripe.android.uicore.address.FieldType
import com.stripe.android.uicore.address.NameType
import com.stripe.android.uicore.elements.PhoneNumberState
import com.valmedor.AppController
import com.valmedor.adapter.GemSubTypeAdapter
import com.valmedor.util.AppPref
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

// Supplies one of several values, chosen by kind.
class SwitchedSupplier(val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 to 28 each map to a fixed branch. Any other kind, including a negative one, falls
     * through to the last branch. Kinds that allocate build a fresh object on every call.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Unit
            }
            1 -> {
                // RSA public key from its X.509 (Base64) encoding
                val keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt9ZtZ4DUQpERP4NnMv9GhkRV7bLdUNCm9/buGCEZzGuOmsW6n0cARxRVkW+NBemfqkinb5gnEPqXQcyo93WqQawFnJNMfeIHahHOFt/i70hO5wpqJuNI7ecfZjaumOkmZotbT+Gdfig/aU0d3fxBy0HVNoZbXDPkqaBC17CsHC0rXMankXrY+z0tzhkDIjLKxYuG78rXU/O7D94ENLL9T5rFylO3bojIHlS2JXQzQsB6VE02lqGhnSj3ya69p1pyPES4k6dw0rUYPwV8wCbkHTr3IsXWuh5GbSU0HTja2QZj9BBDEAYi3Rk0q6gOgr596I/AczJulax+WAC4i0Na5QIDAQAB", 0)
                // Flags 0 is Base64.DEFAULT. A new key object is generated on each call.
                // generatePublic throws InvalidKeySpecException if the bytes are not a valid X.509
                // public key.
                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
            }
            2 -> {
                StripeTheme.c
            }
            3 -> {
                StripeTheme.d
            }
            4 -> {
                StripeTheme.e
            }
            5 -> {
                false
            }
            6 -> {
                FieldType.a()
            }
            7 -> {
                NameType.a()
            }
            8 -> {
                mutableStateOf(false)
            }
            9 -> {
                PhoneNumberState.a()
            }
            10 -> {
                mutableStateOf(false)
            }
            11 -> {
                LinkThemeConfig.b
            }
            12 -> {
                Unit
            }
            13 -> {
                // Each call gives a new random UUID, so kinds 13 and 22 do not repeat a value.
                UUID.randomUUID().toString()
            }
            14 -> {
                mutableStateOf(false)
            }
            15 -> {
                mutableStateOf(false)
            }
            16 -> {
                Unit
            }
            17 -> {
                Unit
            }
            18 -> {
                Unit
            }
            19 -> {
                Unit
            }
            20 -> {
                Unit
            }
            21 -> {
                null
            }
            22 -> {
                UUID.randomUUID().toString()
            }
            23 -> {
                GemSubTypeAdapter.SubTypeComparator()
            }
            24 -> {
                // Only a stored currency id of 1 gives the rupee sign. Every other value gives
                // "$".
                if (AppPref.getIntPref(AppController.getInstance(), "CURRENCY_ID") == 1) {
                    "₹"
                } else {
                    "$"
                }
            }
            25 -> {
                mutableStateOf(false)
            }
            26 -> {
                // Payment method definitions keyed by their type code
                PaymentMethodRegistry.b.associateBy { definition: PaymentMethodDefinition -> definition.type.code }
            }
            27 -> {
                // The clock is read when invoked, not when the supplier is built.
                System.currentTimeMillis()
            }
            28 -> {
                JsonPrimitiveSerializer.b
            }
            else -> {
                JsonNullSerializer.b
            }
        }
    }
}
