/*
 * Keeps app-wide static state: planet name lists filled from string resources through a Context, a
 * set of shared entry lists and a flag, plus helpers to show a short Snackbar and to map a planet
 * name to its index in the resource arrays. Callers must run the load methods with a Context
 * before reading the name lists, which start empty or null. Every list is static and shared by all
 * callers, so a change made anywhere is seen everywhere.
 */
package com.valmedor.calrolix.myapplication;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and is used
 * through the class name.
 */
public abstract class MyApplication {

    /**
     * final fixes only the references; the contents change in place, for example when the load
     * methods clear and refill them.
     */
    public static final ArrayList<String> longPlanetNames = new ArrayList<>();
    public static final ArrayList pendingEntries = new ArrayList();
    public static final ArrayList selectedEntries = new ArrayList();
    public static final ArrayList shownEntries = new ArrayList();
    public static final ArrayList<String> favouriteEntries = new ArrayList<>();
    public static final ArrayList historyEntries = new ArrayList();
    public static final ArrayList noteEntries = new ArrayList();
    public static final ArrayList<String> grahaNames = new ArrayList<>();

    /**
     * Stays null until loadShortPlanetNames runs, unlike the final lists above, which start empty.
     */
    public static ArrayList shortPlanetNames = null;
    public static Boolean enabledFlag = false;

    public static void showSnackbar(View mParentView, String message) {
        // LENGTH_SHORT shows the message briefly; Snackbar looks for a suitable parent starting
        // from the given view.
        Snackbar.make(mParentView, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Find the index of the planet whose name (long/short) matches the given string.
     * If the string doesn't match any planet, returns 0.
     */
    public static int findPlanetIndex(Context ctx, String name) {
        // Both arrays are read from resources on each call, so the names compared are those of the
        // Context's current configuration.
        String[] SHORT_NAMES = ctx.getResources().getStringArray(R.array.planat_birth_name_short);
        String[] LONG_NAMES = ctx.getResources().getStringArray(R.array.planat_birth_name_long);

        // Short names are tried first, so a string that matches both a short and a long entry gets
        // its short-name index; matching ignores case, and a null name throws
        // NullPointerException.
        for (int i = 0; i < SHORT_NAMES.length; i++) {
            if (name.equalsIgnoreCase(SHORT_NAMES[i])) return i;
        }
        for (int i = 0; i < LONG_NAMES.length; i++) {
            if (name.equalsIgnoreCase(LONG_NAMES[i])) return i;
        }
        // A match at position 0 and no match at all both return 0, so callers cannot tell the two
        // cases apart.
        return 0; // default: first entry
    }

    public static void loadGrahaNames(Context ctx) {
        // Clearing first stops repeated calls from duplicating entries; the list ends with 9
        // names, Sun at 0 and Ketu at 8.
        grahaNames.clear();
        grahaNames.add(ctx.getString(R.string.str_sun));
        grahaNames.add(ctx.getString(R.string.str_moon));
        grahaNames.add(ctx.getString(R.string.str_mars));
        grahaNames.add(ctx.getString(R.string.str_mercury));
        grahaNames.add(ctx.getString(R.string.str_jupiter));
        grahaNames.add(ctx.getString(R.string.str_venus));
        grahaNames.add(ctx.getString(R.string.str_saturn));
        grahaNames.add(ctx.getString(R.string.rahu));
        grahaNames.add(ctx.getString(R.string.str_ketu));
    }

    public static void loadShortPlanetNames(Context ctx) {
        // The null guard fills the list only once: later calls, even with a different Context,
        // keep the first strings.
        if (shortPlanetNames == null) {
            shortPlanetNames = new ArrayList();
            // Adds 13 entries, the same count as longPlanetNames.
            shortPlanetNames.add(ctx.getString(R.string.IDS_la));
            shortPlanetNames.add(ctx.getString(R.string.IDS_Su));
            shortPlanetNames.add(ctx.getString(R.string.IDS_mo));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ma));
            shortPlanetNames.add(ctx.getString(R.string.IDS_me));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ju));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ve));
            shortPlanetNames.add(ctx.getString(R.string.IDS_sa));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ra));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ke));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ur));
            shortPlanetNames.add(ctx.getString(R.string.IDS_ne));
            shortPlanetNames.add(ctx.getString(R.string.IDS_pl));
        }
    }

    public static void loadLongPlanetNames(Context ctx) {
        // Cleared and refilled on each call with 13 entries and Ascendant at 0, so Sun sits at
        // index 1 here but at index 0 in grahaNames.
        longPlanetNames.clear();
        longPlanetNames.add(ctx.getString(R.string.str_ascendant));//Ascendant
        longPlanetNames.add(ctx.getString(R.string.str_sun));//Sun
        longPlanetNames.add(ctx.getString(R.string.str_moon));//Moon
        longPlanetNames.add(ctx.getString(R.string.str_mars));//Mars
        longPlanetNames.add(ctx.getString(R.string.str_mercury));//Mercury
        longPlanetNames.add(ctx.getString(R.string.str_jupiter));//Jupiter
        longPlanetNames.add(ctx.getString(R.string.str_venus));//Venus
        longPlanetNames.add(ctx.getString(R.string.str_saturn));//Saturn
        longPlanetNames.add(ctx.getString(R.string.rahu));//Rahu
        longPlanetNames.add(ctx.getString(R.string.str_ketu));//Ketu
        longPlanetNames.add(ctx.getString(R.string.str_uranus));//Uranus
        longPlanetNames.add(ctx.getString(R.string.str_neptune));//Neptune
        longPlanetNames.add(ctx.getString(R.string.str_pluto));//Pluto
    }

}
