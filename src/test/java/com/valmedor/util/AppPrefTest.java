/*
 * Checks that AppPref.getCdnBaseUrl falls back to its default both when nothing is stored and when
 * CDN_BASE_URL holds only spaces, and returns a stored non-blank value.
 */
package com.valmedor.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs under the plain Application rather than the app's own, so no app start-up code runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefTest {

    @Test
    public void cdnBaseUrlIsTheStoredOneUnlessBlank() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("https://cdn.example/assets", AppPref.getCdnBaseUrl(context));

        // Two spaces count as blank, so the default still wins.
        AppPref.putStringPref(context, "CDN_BASE_URL", "  ");
        assertEquals("https://cdn.example/assets", AppPref.getCdnBaseUrl(context));

        AppPref.putStringPref(context, "CDN_BASE_URL", "https://cdn.example/v2");
        assertEquals("https://cdn.example/v2", AppPref.getCdnBaseUrl(context));
    }
}
