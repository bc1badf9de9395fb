// Room-token helper called by zegoHelper/CommonMethods.generateZegoToken (written from that caller):
// checks the inputs and signs the room payload with the server secret (HMAC-SHA256); with an unusable
// app id or secret it answers an error and no token, which the caller passes on as a null token.
package com.valmedor.zegocloud.serverassistant.utils;

import android.util.Base64;
import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every method is static and the constructor is private, so there are no instances.
 */
public final class TokenServerAssistant {

    /** When true, the steps are written to the log. */
    public static boolean VERBOSE = false;

    public enum ErrorCode { SUCCESS, ILLEGAL_APP_ID, ILLEGAL_USER_ID, ILLEGAL_SECRET, ILLEGAL_EFFECTIVE_TIME, OTHER }

    public static final class TokenError {
        /**
         * A TokenError starts as SUCCESS with an empty message, and only fail changes it.
         */
        public ErrorCode code = ErrorCode.SUCCESS;
        public String message = "";
    }

    public static final class TokenInfo {
        public String data;
        public TokenError error = new TokenError();
    }

    private TokenServerAssistant() {
    }

    /**
     * Inputs are checked in order, and the first failing one sets the error code. A valid call
     * needs a nonzero appId, a userId of 1 to 64 characters, a secret of exactly 32 characters and
     * a positive lifetime.
     */
    public static TokenInfo generateToken04(long appId, String userId, String secret, int effectiveTimeInSeconds, String payload) {
        TokenInfo info = new TokenInfo();
        if (appId == 0) {
            return fail(info, ErrorCode.ILLEGAL_APP_ID, "appId invalid");
        }
        if (userId == null || userId.isEmpty() || userId.length() > 64) {
            return fail(info, ErrorCode.ILLEGAL_USER_ID, "userId invalid");
        }
        if (secret == null || secret.length() != 32) {
            return fail(info, ErrorCode.ILLEGAL_SECRET, "secret must be a 32 byte string");
        }
        if (effectiveTimeInSeconds <= 0) {
            return fail(info, ErrorCode.ILLEGAL_EFFECTIVE_TIME, "effectiveTimeInSeconds invalid");
        }
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject body = new JSONObject();
            body.put("app_id", appId);
            body.put("user_id", userId);
            // A SecureRandom nonce from 0 to Integer.MAX_VALUE - 1 makes two tokens signed in the
            // same second differ.
            body.put("nonce", new SecureRandom().nextInt(Integer.MAX_VALUE));
            body.put("ctime", now);
            // Times are in seconds: ctime 1000 with a lifetime of 3600 gives expire 4600.
            body.put("expire", now + effectiveTimeInSeconds);
            // A null payload is stored as an empty string, so the key is always present.
            body.put("payload", payload == null ? "" : payload);
            byte[] plain = body.toString().getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sign = mac.doFinal(plain);
            // The token is "04", then the Base64 JSON body, a dot and the Base64 HMAC of those
            // same body bytes. NO_WRAP keeps both parts on one line.
            info.data = "04" + Base64.encodeToString(plain, Base64.NO_WRAP) + "." + Base64.encodeToString(sign, Base64.NO_WRAP);
            if (VERBOSE) {
                Log.d("TokenServerAssistant", "token made for user " + userId);
            }
        } catch (Exception e) {
            // Any exception turns into OTHER, and a null exception message becomes the text
            // "null".
            return fail(info, ErrorCode.OTHER, String.valueOf(e.getMessage()));
        }
        return info;
    }

    private static TokenInfo fail(TokenInfo info, ErrorCode code, String message) {
        info.error.code = code;
        info.error.message = message;
        // data is cleared, so a caller can test for null instead of reading the code.
        info.data = null;
        if (VERBOSE) {
            Log.d("TokenServerAssistant", message);
        }
        return info;
    }
}
