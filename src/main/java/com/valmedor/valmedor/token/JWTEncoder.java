/*
 * Supplies the two encoding steps of a token: base64UrlEncode turns a string into unpadded
 * URL-safe Base64, and hmacSign computes HMAC-SHA256 over a string with a fixed key and encodes
 * the result the same way. Jwt calls both to build header.payload.signature.
 */
package com.valmedor.valmedor.token;

import android.os.Build;

import com.google.gson.Gson;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class JWTEncoder {

    public JWTEncoder() {
        new Gson();
    }

    public static String base64UrlEncode(String jwtHeaderString) {
        // getBytes() uses the platform default charset, while hmacSign uses UTF-8.
        byte[] encodedHeader = Base64.encodeBase64(jwtHeaderString.getBytes());
        // E.g. "ab?" encodes to "YWI/" and becomes "YWI_"; "a" gives "YQ==" and becomes "YQ".
        String encoded = new String(encodedHeader).replace('+', '-');
        encoded = encoded.replace('/', '_');
        encoded = encoded.replace("=", "");
        System.out.println("encoded   bytes    Encoded  " + new String(encodedHeader));
        System.out.println("encoded base64Encoded replace " + encoded);
        return encoded;
    }

    /**
     * Returns null if any step throws, since sign starts as null.
     */
    public static String hmacSign(String strToSign) {
        Mac sha256_HMAC;
        String sign = null;

        try {
            sha256_HMAC = Mac.getInstance("HmacSHA256");
            String SECRET_KEY = "YOUR_JWT_SECRET_KEY";
            // The key bytes are UTF-8 and take their algorithm name from the Mac, so the two
            // match.
            SecretKeySpec secret_key = new SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), sha256_HMAC.getAlgorithm());
            sha256_HMAC.init(secret_key);

            // The 32-byte MAC gives 44 Base64 characters with one '=' pad, so 43 remain after
            // stripping.
            byte[] signbytes = sha256_HMAC.doFinal(strToSign.getBytes("UTF-8"));
            // java.util.Base64 exists only from API 26; older devices use android.util.Base64 with
            // NO_WRAP so no line breaks enter the signature.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sign = new String(java.util.Base64.getEncoder().encode(signbytes));
            } else {
                signbytes = android.util.Base64.encode(signbytes, android.util.Base64.NO_WRAP);
                sign = new String(signbytes);
            }
            // Make the Base64 URL-safe and drop the padding
            sign = sign.replace('+', '-');
            sign = sign.replace('/', '_');
            sign = sign.replace("=", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }
}
