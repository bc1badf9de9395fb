package com.valmedor.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Experts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category's experts, opened as a category link (SIDNavigationUtil action 2) opens them: the backend's experts of that category. */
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
    public void categoryScreenListsTheCategorysExperts() {
        AppRun.signIn(app, 7);
        int inCategory = 0;
        for (Experts.Expert e : server.experts().experts) if (e.inCategory(2)) inCategory++;

        Activity screen = AppRun.open(new Intent(app, CategoryDetailsOptimizedActivity.class)
                .putExtra("NOTIFICATION_ACTION", 2).putExtra("category_id", 2));
        AppRun.settle(3);
        RecyclerView list = screen.findViewById(R.id.category_list);
        assertEquals(Math.min(10, inCategory), list.getAdapter().getItemCount());
    }
}
