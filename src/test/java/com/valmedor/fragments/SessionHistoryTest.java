package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Session history: the free consultation screen's history button starts the main screen with
 * from_free_consultation; it opens the history on its chat tab, which lists the user's ended chat.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHistoryTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void historyButtonOpensChatTabWithTheEndedChat() throws Exception {
        AppRun.signIn(app, 7);
        // A free chat with expert 101 that the user has ended.
        String token = server.store().issueTokens(server.store().userWithId(7)).access.value;
        String chatId = post("/api/chats/startthread", token, "{\"psychicId\":101,\"isRequestedFree\":true}")
                .getAsJsonObject("result").get("chatId").getAsString();
        post("/api/chats/" + chatId + "/end", token, "{\"endReason\":1}");

        // As GarlaNixActivity's iv_history builds it.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(String.valueOf(shown), shown instanceof MySessionFrag);
        MySessionFrag history = (MySessionFrag) shown;
        Fragment tab = history.getChildFragmentManager().findFragmentById(R.id.fcv);
        assertTrue(String.valueOf(tab), tab instanceof ChatSessionFragment);
        RecyclerView list = tab.requireView().findViewById(R.id.chat_history);
        assertEquals(1, list.getChildCount());
        assertEquals(server.experts().byId(101).name,
                ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
    }
}
