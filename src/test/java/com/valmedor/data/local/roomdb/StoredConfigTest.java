/*
 * Drives the real search flow against a local backend and then reads the stored config back
 * through ConfigDao. A backend is started before each test and stopped after it. The user signs
 * in, opens the main screen, clicks search, types a query and submits it. Once the app has
 * settled, the config row must exist and hold the expected symbol and image prefix.
 */
package com.valmedor.data.local.roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.data.local.roomdb.dao.ConfigDao;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The config that comes with an expert list (currency, symbol, image prefix), here the main screen's search results,
 * is stored in the config row; the history adapters read the symbol and image prefix back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredConfigTest {

    private BackendServer server;
    private Application app;
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, and the @After method stops it.
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
        io.shutdown();
    }

    @Test
    public void searchResultsStoreTheListsConfig() throws Exception {
        // Signs in user 7 before the main screen opens, so its calls run as a signed-in user.
        AppRun.signIn(app, 7);
        Activity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(1);
        main.findViewById(R.id.search).performClick();
        // The search click only queues an intent, so it is read from the shadow and opened as the
        // search screen.
        Activity search = AppRun.open(shadowOf(main).getNextStartedActivity());
        EditText field = search.findViewById(R.id.search_view);
        field.setText("a");
        // IME_ACTION_SEARCH submits the query "a" the way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);

        ConfigDao config = DatabaseClient.getInstance(app).appDatabase.configDao();
        // The DAO reads run on the executor and are awaited, as in the other database tests.
        assertTrue(io.submit(config::hasConfig).get());
        assertEquals("$", io.submit(config::getCusybl).get());
        assertEquals(backend.Experts.IMAGE_PREFIX, io.submit(config::getEipx).get());
    }
}
