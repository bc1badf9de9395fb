/*
 * Drives the kundli form's place-of-birth field through SelectCityActivity, against a backend
 * started fresh before each test and stopped after it, with the app signed in as user 7. A tap on
 * the field only records the picker's start, so each test opens the picker by hand from the
 * recorded intent, types "Var" and lets the search settle. The first test picks a row and hands
 * the picker's result back to the form, then checks the label, geo id and coordinates the form
 * keeps. The second reopens the search to find the picked place among the recent places. The third
 * runs the search offline and then retries it once the network is back.
 */
package com.valmedor.calrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity;
import com.valmedor.calrolix.kundliactivities.SelectCityActivity;
import com.valmedor.calrolix.kundlifragments.NewJanamCalrolixFrag;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The birth-chart form's place of birth is picked in the kundli's own city search, which hands back name and place. */
@RunWith(RobolectricTestRunner.class)
public class KundliCityPickTest {

    /**
     * Set in the before-method and stopped in the after-method, so no test sees another test's
     * backend state.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // The backend comes up before sign-in, and sign-in uses the Robolectric application
        // fetched just before it.
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void placeOfBirthComesFromTheCitySearch() {
        FreeJanamKundaliActivity form = (FreeJanamKundaliActivity) AppRun.open(new Intent(app, FreeJanamKundaliActivity.class));
        NewJanamCalrolixFrag details = AppRun.fragmentOf(form, NewJanamCalrolixFrag.class);
        details.getBinding().tvPob.performClick();
        // Robolectric records a start-for-result instead of launching it, so the picker exists
        // only once it is opened from this intent.
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), search.intent.getComponent().getClassName());

        SelectCityActivity city = (SelectCityActivity) AppRun.open(search.intent);
        ((EditText) city.findViewById(R.id.fetch_loc)).setText("Var");
        AppRun.settle(2);
        RecyclerView list = city.findViewById(R.id.rv);
        // The list has no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null. The fixed 1080 by 2000 size is enough
        // to lay out the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row sets the picker's result and finishes it.
        assertTrue(city.isFinishing());
        // The result is not delivered on its own. receiveResult passes the picker's recorded code
        // and intent to the form as onActivityResult would, and the original request intent lets
        // it match the pending request.
        shadowOf(form).receiveResult(search.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The picker's label names the country once; the place's geo id goes with the kundli.
        assertEquals("Varanasi,  Uttar Pradesh, IN", details.getBinding().tvPob.getText().toString());
        // The form's timezone getter holds the picked place's geo id.
        assertEquals(1253405, details.getTimezone());
        // Varanasi lies at 25.32 N, 83.01 E: latitude and longitude arrive each in its own place.
        assertEquals(25.32, details.getLatitude(), 0.001);
        assertEquals(83.01, details.getLongitude(), 0.001);
    }

    /** A place picked in the search is listed among the recent places when the search opens again. */
    @Test
    public void pickedPlaceIsListedWhenTheSearchOpensAgain() {
        FreeJanamKundaliActivity form = (FreeJanamKundaliActivity) AppRun.open(new Intent(app, FreeJanamKundaliActivity.class));
        AppRun.fragmentOf(form, NewJanamCalrolixFrag.class).getBinding().tvPob.performClick();
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectCityActivity city = (SelectCityActivity) AppRun.open(search);
        ((EditText) city.findViewById(R.id.fetch_loc)).setText("Var");
        AppRun.settle(2);
        RecyclerView list = city.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // A new picker opened from the same intent lists the earlier pick before anything is
        // typed, so the recent place outlives the first picker instance.
        SelectCityActivity again = (SelectCityActivity) AppRun.open(search);
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(25.32, again.selectedPlaces.get(0).getLatitude(), 0.001);
    }

    /** Typed while offline, the search shows the network notice; back online, its retry runs the same search. */
    @Test
    public void retryAfterAnOfflineSearchRunsItAgain() {
        FreeJanamKundaliActivity form = (FreeJanamKundaliActivity) AppRun.open(new Intent(app, FreeJanamKundaliActivity.class));
        AppRun.fragmentOf(form, NewJanamCalrolixFrag.class).getBinding().tvPob.performClick();
        SelectCityActivity city = (SelectCityActivity) AppRun.open(shadowOf(form).getNextStartedActivityForResult().intent);
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active default network reported, the typed search shows net_layout instead of a
        // result list.
        shadowOf(net).setDefaultNetworkActive(false);
        ((EditText) city.findViewById(R.id.fetch_loc)).setText("Var");
        AppRun.settle(2);
        assertTrue(city.findViewById(R.id.net_layout).isShown());

        shadowOf(net).setDefaultNetworkActive(true);
        // The network is restored before the retry, so the retry reruns the "Var" search and fills
        // cities.
        city.findViewById(R.id.retry_net).performClick();
        AppRun.settle(2);
        assertFalse(city.findViewById(R.id.net_layout).isShown());
        assertTrue(city.cities.get(0).getLocation().startsWith("Varanasi"));
    }
}
