package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.fragments.PsychicFragment;

import java.util.HashSet;
import java.util.Set;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;
import backend.Experts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category's experts: tapped as a category tab of the chat list, and opened as a category link (SIDNavigationUtil action 2) opens them. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCategoryTest {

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
    public void tappingACategoryTabListsItsExperts() {
        AppRun.signIn(app, 7);
        // A screen tall enough to lay out every card of the category.
        RuntimeEnvironment.setQualifiers("+h1200dp");
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView tabs = tab.requireView().findViewById(R.id.category);
        RecyclerView.Adapter adapter = tabs.getAdapter();
        // The tabs, side by side: "All", premium, then the backend's categories; the fourth is the backend's second (Career, id 4).
        assertEquals(adapter.getItemCount(), tabs.getChildCount());
        assertEquals("All", ((TextView) tabs.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
        assertEquals("Premium", ((TextView) tabs.getChildAt(1).findViewById(R.id.category_name)).getText().toString());
        // Each chip stands apart from the next, its name not run into the next one's.
        int[] firstAt = new int[2], secondAt = new int[2];
        android.view.View first = tabs.getChildAt(0).findViewById(R.id.category_name);
        first.getLocationOnScreen(firstAt);
        tabs.getChildAt(1).findViewById(R.id.category_name).getLocationOnScreen(secondAt);
        org.junit.Assert.assertTrue(secondAt[0] > firstAt[0] + first.getWidth());
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppRun.settle(2);

        Set<String> expected = new HashSet<>();
        for (Experts.Expert e : server.experts().experts) if (e.inCategory(4)) expected.add(e.name);
        RecyclerView list = tab.requireView().findViewById(R.id.psy_list);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.txtExpertName)).getText().toString());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void categoryScreenListsTheCategorysExperts() {
        AppRun.signIn(app, 7);
        int inCategory = 0;
        for (Experts.Expert e : server.experts().experts) if (e.inCategory(4)) inCategory++;

        // The category link (action 2, category id "4") as the app's navigation helper builds it.
        Intent link = new SIDNavigationUtil(app).buildIntentWithLoginState(2, null, "4", null, null, null, null, null,
                null, null, null, null, null);
        assertEquals(CategoryDetailsOptimizedActivity.class.getName(), link.getComponent().getClassName());
        Activity screen = AppRun.open(link);
        AppRun.settle(3);
        RecyclerView list = screen.findViewById(R.id.category_list);
        assertEquals(Math.min(10, inCategory), list.getAdapter().getItemCount());
        // With experts listed, the empty (no-internet) state is hidden.
        assertFalse(screen.findViewById(R.id.no_records_title).isShown());
        // The toolbar names the category.
        assertFalse(((android.widget.TextView) screen.findViewById(R.id.title)).getText().toString().isEmpty());
    }
}
