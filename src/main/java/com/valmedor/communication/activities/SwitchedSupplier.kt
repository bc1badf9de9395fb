package com.valmedor.communication.activities

import android.util.Base64
import com.valmedor.AppController
import com.valmedor.util.AppPref
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

// Supplies one of several values, chosen by kind.
class SwitchedSupplier(val kind: Int) : Function0<Any?> {
    /**
     * Each listed kind maps to a fixed branch; any other kind, including a negative one, gives
     * null. Kinds that allocate build a fresh object on every call.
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
            5 -> {
                false
            }
            12 -> {
                Unit
            }
            13 -> {
                // Each call gives a new random UUID, so kinds 13 and 22 do not repeat a value.
                UUID.randomUUID().toString()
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
            24 -> {
                // Only a stored currency id of 1 gives the rupee sign. Every other value gives
                // "$".
                if (AppPref.getIntPref(AppController.getInstance(), "CURRENCY_ID") == 1) {
                    "₹"
                } else {
                    "$"
                }
            }
            27 -> {
                // The clock is read when invoked, not when the supplier is built.
                System.currentTimeMillis()
            }
            else -> {
                null
            }
        }
    }
}
