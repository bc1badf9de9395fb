/*
 * Produces base64url text for tokens. base64UrlEncode turns a string into unpadded URL-safe
 * Base64, and hmacSha256Sign computes an HMAC-SHA256 digest of a string with a fixed key and
 * encodes it the same way, so the outputs of both can be joined with dots.
 */
package com.valmedor.calrolix.jwtclass;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JWTEncoder {
    /**
     * Returns null if any step throws, because the exception is only printed, so callers must
     * handle a null signature.
     */
    public static String hmacSha256Sign(String data) {
        String hmacSHA256Signed = null;
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");

            String secretKey = "YOUR_JWT_SECRET_KEY";
            SecretKeySpec secret_key = new SecretKeySpec(secretKey.getBytes("UTF-8"), sha256_HMAC.getAlgorithm());
            sha256_HMAC.init(secret_key);

            byte[] shaData = sha256_HMAC.doFinal(data.getBytes("UTF-8"));

            String base64UrlEncoded;
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64
            // with NO_WRAP to avoid line breaks; both give standard padded Base64.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64UrlEncoded = new String((Base64.getEncoder().encode(shaData)));
            }
            else {
                base64UrlEncoded = new String((android.util.Base64.encode(shaData, android.util.Base64.NO_WRAP)));
            }

            // Swapping + and / and dropping the = padding gives the base64url form; a 32-byte
            // digest encodes to 44 characters, which become 43 once its single = is removed.
            String rfc = base64UrlEncoded.replace('+', '-').replace('/', '_');
            String equal = "=";
            hmacSHA256Signed = rfc.replace(equal, "");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return hmacSHA256Signed;
    }

    public static String base64UrlEncode(String input) {
        byte[] encoded;
        // Same API-level split and base64url rewrite as the signer; for example "ab" encodes to
        // YWI= and is returned as YWI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encoded = Base64.getEncoder().encode(input.getBytes());
        }
        else {
            encoded = android.util.Base64.encode(input.getBytes(), android.util.Base64.NO_WRAP);
        }
        String base64Encoded = new String(encoded);
        String rfc = base64Encoded.replace('+', '-').replace('/', '_');
        String equal = "=";
        String replace = rfc.replace(equal, "");

        System.out.println("encoded   bytes    Encoded  "+ new String(encoded));
        System.out.println("encoded base64Encoded replace "+replace);
        return replace;
    }
}
