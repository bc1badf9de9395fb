/*
 * Holds process-wide mutable static state for live sessions: flags set by Firebase listeners, such
 * as IS_CUSTOMER_BLOCKED; the call prices that divide a wallet balance into the bt and tt values;
 * and a lazily built image URL prefix.
 */
package com.valmedor.agora.helper;

import android.content.Context;

import com.valmedor.util.AppPref;

public class LiveSessionConstants {

    public static boolean IS_CUSTOMER_BLOCKED;
    public static boolean IS_CUSTOMER_COHOST;

    private static String PSYCHIC_IMAGE_PREFIX_URL;

    /**
     * Until they are reassigned, the defaults of 10 are the divisors used in
     * AgoraLiveSessionFirebaseListeners.
     */
    public static double EXPERT_BASE_PRICE_FOR_VIDEO_CALL = 10.0;

    public static int EXPERT_MIN_MINUTES_FOR_VIDEO_CALL = 5;

    public static double EXPERT_PRICE_FOR_AUDIO_CALL = 10;

    public static long CONFIG_VIEWER_COUNT;

    public static long QUEUE_WAIT_TIME;

    // wait for psychic gif to load
    public static final long DELAY_TO_LOAD_PSYCHIC_GIF = 1600;

    public static double EXPERT_PRICE_FOR_VIDEO_CALL = 10;

    /**
     * Builds the prefix from AppPref's CDN base URL when the cached value is null or blank
     * (whitespace only), then reuses it. Passing null or a blank string to
     * setPsychicImagePrefixUrl forces a rebuild on the next call.
     */
    public static String getPsychicImagePrefixUrl(Context context) {
        if(PSYCHIC_IMAGE_PREFIX_URL == null || PSYCHIC_IMAGE_PREFIX_URL.isBlank()) {
            PSYCHIC_IMAGE_PREFIX_URL = AppPref.getCdnBaseUrl(context).concat("/category/banner/");
        }
        return PSYCHIC_IMAGE_PREFIX_URL;
    }
    public static void setPsychicImagePrefixUrl(String url) {
        PSYCHIC_IMAGE_PREFIX_URL = url;
    }
}
