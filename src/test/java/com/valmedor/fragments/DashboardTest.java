package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.activities.ChatSummaryActivity;
import com.valmedor.activities.EvneVikActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The home tab lists the user's last sessions, as the backend keeps them, the top experts and its header entries. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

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
    public void homeTabShowsLastSessions() throws Exception {
        AppRun.signIn(app, 7);
        // One free chat with expert 101, held and ended at the backend before the app starts.
        String token = server.store().issueTokens(server.store().userWithId(7)).access.value;
        String started = post("/api/chats/startthread", "{\"psychicId\":101,\"isRequestedFree\":true}", token);
        String chatId = started.replaceAll("(?s).*\"chatId\":\"([^\"]+)\".*", "$1");
        post("/api/chats/" + chatId + "/end", "{\"endReason\":1}", token);
        post("/api/chats/" + chatId + "/review", "{\"content\":\"Kind\",\"rating\":4,\"identityCheck\":1,\"operationType\":1}", token);

        Activity screen = AppRun.startFromSplash();
        AppRun.settle(3);
        MainActivity main = (MainActivity) screen;
        Dashboard home = (Dashboard) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The bottom bar names the other tabs too (its items have titles only), not just the selected one.
        assertTrue(main.bottomNavigation.findViewById(R.id.nav_bottom_chat)
                .findViewById(R.id.navigation_bar_item_small_label_view).isShown());
        assertEquals("Free readings", main.bottomNavigation.getMenu().findItem(R.id.nav_bottom_free_readings).getTitle().toString());
        assertEquals(1, home.getLastSessions().size());
        assertEquals(chatId, home.getLastSessions().get(0).getChatId());
        RecyclerView rows = home.getBinding().lastSessionsList;
        // The sections stack down the scroll view: the last sessions come below the header entries, not over them.
        int[] headersAt = new int[2], rowsAt = new int[2];
        home.getBinding().headerList.getLocationOnScreen(headersAt);
        rows.getLocationOnScreen(rowsAt);
        assertTrue(rowsAt[1] >= headersAt[1] + home.getBinding().headerList.getHeight());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 600);
        assertEquals("Expert One", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_psychic_name)).getText().toString());
        // A last-session card is a card in the horizontal row, not a screen wide.
        assertTrue(rows.getChildAt(0).getWidth() < rows.getWidth() / 2);
        // "View chat" asks the backend for the chat's summary and opens it.
        rows.getChildAt(0).findViewById(R.id.tv_view_chat).performClick();
        AppRun.settle(2);
        Intent summary = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(summary.getStringExtra("chat_view_model").contains(chatId));
        // The chat was rated, so its summary offers no second review.
        Activity opened = AppRun.open(summary);
        AppRun.settle(2);
        assertEquals(View.GONE, opened.findViewById(R.id.review).getVisibility());
        // The top experts row: the chat list's first page; tapping an online expert opens the chat intake for them.
        assertEquals(server.experts().experts.size(), home.getPsychicItems().size());
        assertEquals(View.GONE, home.getBinding().topListProgress.getVisibility());
        RecyclerView top = home.getBinding().topList;
        top.measure(0, 0);
        top.layout(0, 0, 1080, 600);
        assertEquals("Expert One", ((TextView) top.getChildAt(0).findViewById(R.id.tv_psy_name)).getText().toString());
        // The top experts sit side by side, and a card's name stands above its rate, not drawn over it.
        assertTrue(top.getChildAt(1).getLeft() >= top.getChildAt(0).getRight());
        View topName = top.getChildAt(0).findViewById(R.id.tv_psy_name);
        int[] nameAt = new int[2], rateAt = new int[2];
        topName.getLocationOnScreen(nameAt);
        top.getChildAt(0).findViewById(R.id.psy_rate).getLocationOnScreen(rateAt);
        assertTrue(rateAt[1] >= nameAt[1] + topName.getHeight());
        top.getChildAt(0).performClick();
        Intent intake = shadowOf(main).getNextStartedActivity();
        assertEquals(EvneVikActivity.class.getName(), intake.getComponent().getClassName());
        assertTrue(intake.getStringExtra("psy_model").contains("\"eid\":101"));
        // The header entries: free kundali, matching, horoscope, free services.
        RecyclerView headers = home.getBinding().headerList;
        assertEquals(4, headers.getAdapter().getItemCount());
        // All four show side by side in the row, not one entry a screen wide with the others out of sight.
        assertEquals(4, headers.getChildCount());
        // Each entry is its picture's square over its name, and a name ends before the next entry's begins.
        for (int i = 0; i < 4; i++) {
            View entryView = headers.getChildAt(i);
            assertTrue(entryView.findViewById(R.id.bg_img).getHeight() > 0);
            TextView name = entryView.findViewById(R.id.header_name);
            assertFalse(name.getText().toString().isEmpty());
            if (i < 3) assertTrue(entryView.getLeft() + name.getRight() < headers.getChildAt(i + 1).getLeft()
                    + headers.getChildAt(i + 1).findViewById(R.id.header_name).getLeft());
        }
        // The fourth entry (free services) opens the free services page in the main screen.
        RecyclerView.Adapter adapter = headers.getAdapter();
        RecyclerView.ViewHolder entry = adapter.createViewHolder(headers, adapter.getItemViewType(3));
        adapter.bindViewHolder(entry, 3);
        entry.itemView.performClick();
        AppRun.settle(1);
        assertTrue(String.valueOf(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)),
                main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FreeServiceFragment);
    }

    @Test
    public void homeTabShowsStoredBannersAndTapOpensTheirTab() throws Exception {
        AppRun.signIn(app, 7);
        // As a banner sync stores them: a normal banner for the user's country (US, as the backend places the user) that
        // never expires, its action opening the call tab; one that has expired and one for another country. Only the
        // first is shown.
        String insert = "INSERT INTO AppBannerData (_id, priority_order, bannerImgUrl, bannerAction, bannerCountry, planid,"
                + " bannerType, bannerValidity, isNoRecharge) VALUES (?, ?, 'https://cdn.example/b.png', ?, ?, 0, 'normal', ?, 0)";
        androidx.sqlite.db.SupportSQLiteDatabase db = com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app)
                .database.getOpenHelper().getWritableDatabase();
        db.execSQL(insert, new Object[]{1, 1, "call", "US", 0});
        db.execSQL(insert, new Object[]{2, 2, "chat", "US", 1000L});
        db.execSQL(insert, new Object[]{3, 3, "chat", "IN", 0});

        MainActivity main = (MainActivity) AppRun.startFromSplash();
        AppRun.settle(3);
        Dashboard home = (Dashboard) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(android.view.View.VISIBLE, home.getBinding().bannersLayout.getVisibility());
        // No last sessions: the section, list included, is hidden.
        assertFalse(home.getBinding().lastSessionsList.isShown());
        androidx.viewpager.widget.ViewPager pager = home.getBinding().viewPager;
        assertEquals(1, pager.getAdapter().getCount());
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 400);
        // The tap guard's last tap time is static; a new process starts without one (the other test ran at a later clock).
        com.valmedor.util.CheckButtonClick.lastClickTime = 0;
        pager.getChildAt(0).performClick();
        AppRun.settle(1);
        assertEquals(R.id.nav_bottom_call, main.bottomNavigation.getSelectedItemId());
        // Back on the home tab, its talk-or-chat button sends a user outside India (US) to the chat tab.
        main.bottomNavigation.setSelectedItemId(R.id.nav_bottom);
        AppRun.settle(1);
        home = (Dashboard) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        com.valmedor.util.CheckButtonClick.lastClickTime = 0;
        home.getBinding().btnClickHereToTalk.performClick();
        assertEquals(R.id.nav_bottom_chat, main.bottomNavigation.getSelectedItemId());
    }

    private String post(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
