package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * The expert search, opened from the main screen's toolbar search: a name typed and searched lists the backend's
 * experts of that name, and a tap on a result opens that expert's profile and lists the expert's name under the recent searches.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertSearchTest {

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
    public void searchListsMatchingExpertsAndOpensAProfile() {
        AppRun.signIn(app, 7);
        Experts.Expert wanted = server.experts().experts.get(1);
        String query = wanted.name.substring(wanted.name.lastIndexOf(' ') + 1);
        int matching = 0;
        for (Experts.Expert e : server.experts().experts) if (e.name.contains(query)) matching++;

        Activity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(1);
        main.findViewById(R.id.search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = AppRun.open(next);
        EditText field = search.findViewById(R.id.search_view);
        // The search field shows, to type in.
        assertTrue(field.isShown() && field.getHeight() > 0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);

        // The loader shown while the search ran has closed with the result.
        assertFalse(((BaseActivity) search).dialog.isShowing());
        RecyclerView results = search.findViewById(R.id.recycler_recent_search);
        assertEquals(matching, results.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 480, 1600);
        // A result row takes its own height, not the whole list's, and reads: the picture, then the name over the
        // category, not drawn over each other.
        assertTrue(results.getChildAt(0).getHeight() < results.getHeight());
        View name = results.getChildAt(0).findViewById(R.id.tv_name);
        View category = results.getChildAt(0).findViewById(R.id.tv_description);
        assertTrue(category.getTop() >= name.getBottom());
        assertTrue(name.getLeft() >= results.getChildAt(0).findViewById(R.id.iv_profile).getRight());
        results.getChildAt(0).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(PsyDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(wanted.id, profile.getIntExtra("psy_id", 0));

        // The search opened again lists the expert under its recent searches, by name.
        RecyclerView recent = AppRun.open(new Intent(app, RecentSearchActivity.class)).findViewById(R.id.recycler_quick_link);
        assertEquals(1, recent.getAdapter().getItemCount());
        recent.measure(0, 0);
        recent.layout(0, 0, 480, 1600);
        assertEquals(wanted.name, ((TextView) recent.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
