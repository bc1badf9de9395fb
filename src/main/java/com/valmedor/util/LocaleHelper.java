/*
 * Saves the chosen language code in default shared preferences and applies it to app resources.
 * setLocale saves the code, reports English or Hindi to CleverTap, sets the JVM default locale and
 * updates the configuration. On API 24 and up it returns a newly created context carrying that
 * configuration; older versions update the given context's resources and return that context.
 */
package com.valmedor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.valmedor.clevertaprelated.CleverTapTrackingEvent;

import java.util.Locale;

public abstract class LocaleHelper {

    public static String getPersistedLocale(Context c){
        // Falls back to "en" when no language has been saved.
        String defaultLocale = Locale.ENGLISH.getLanguage();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("Locale.Helper.Selected.Language", defaultLocale);
    }

    public static Context setLocale(Context c, String localeToSet) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Locale.Helper.Selected.Language", localeToSet);
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // new value for getPersistedLocale.
        editor.apply();

        // Only "en" and "hi" are reported, case-insensitively; other codes are still saved and
        // applied.
        if(localeToSet.equalsIgnoreCase("en")) {
            CleverTapTrackingEvent.Companion.setPreferredLanguage(c, "en");
        }
        if(localeToSet.equalsIgnoreCase("hi")) {
            CleverTapTrackingEvent.Companion.setPreferredLanguage(c, "hi");
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

            // The code is used as a language only, so "hi" gives a locale with no country.
            Locale locale = new Locale(localeToSet);
            Locale.setDefault(locale);

            Configuration configuration = c.getResources().getConfiguration();
            configuration.setLocale(locale);
            // Layout direction follows the locale, so a right-to-left language mirrors layouts.
            configuration.setLayoutDirection(locale);

            return c.createConfigurationContext(configuration);
        }else {

            Locale locale = new Locale(localeToSet);
            Locale.setDefault(locale);

            Resources resource = c.getResources();
            Configuration configuration  = resource.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);

            // updateConfiguration changes the given context's resources in place, which is why the
            // same context is returned.
            resource.updateConfiguration(configuration,resource.getDisplayMetrics());
            return c;
        }
    }

}
