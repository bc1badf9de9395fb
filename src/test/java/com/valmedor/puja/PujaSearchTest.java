package com.valmedor.puja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.valmedor.AppRun;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Puja search, opened by name as the main screen's redirectToPuja opens it: a typed word lists the pujas it names. */
@RunWith(RobolectricTestRunner.class)
public class PujaSearchTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void searchingAWordListsThePujasNamingIt() {
        PujaSearchActivtiy screen = (PujaSearchActivtiy) AppRun.open(
                new Intent().setClassName(app, "com.valmedor.puja.PujaSearchActivtiy"));
        // Before a search: the field's hint, the back icon and the quick links show, and no placeholder rows.
        assertEquals("Search", screen.getBinding().searchView.getHint().toString());
        assertTrue(screen.getBinding().ivBack.getWidth() > 0 && screen.getBinding().rlVipPuja.getWidth() > 0);
        assertEquals(View.GONE, screen.getBinding().recyclerSearchResult.getVisibility());
        screen.getBinding().searchView.setText("dosh");
        screen.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);

        // Kaal Sarp Dosh and Mangal Dosh Nivaran.
        assertEquals(2, screen.getBinding().recyclerSearchResult.getAdapter().getItemCount());
    }

    @Test
    public void aSecondSearchListsOnlyItsOwnPujas() {
        PujaSearchActivtiy screen = (PujaSearchActivtiy) AppRun.open(
                new Intent().setClassName(app, "com.valmedor.puja.PujaSearchActivtiy"));
        screen.getBinding().searchView.setText("dosh");
        screen.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);
        screen.getBinding().searchView.setText("rudra");
        screen.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);

        // Rudrabhishek alone, not the two Dosh pujas of the first search.
        assertEquals(1, screen.getBinding().recyclerSearchResult.getAdapter().getItemCount());
    }
}
