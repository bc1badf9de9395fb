/*
 * Robolectric tests drive an expert's profile and its All reviews screen against a backend started
 * fresh for each test. Each test signs in as user 7, seeds two reviews of expert 101 into the
 * backend's store, and opens the profile with the expert's id, category and card JSON as extras.
 * The "view all reviews" link is followed by reading the intent the click started and opening it
 * by hand. The second test also uses each row's popup menu to report one review and block another,
 * then reopens the profile to see the block hold.
 */
package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Experts;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** An expert's reviews: the profile's "all reviews" link opens the list of the reviews the backend holds for the expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertReviewsTest {

    /**
     * Shared by setup, teardown and the tests, which seed reviews through its store.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so the reviews a test adds live only in that test's server.
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // Ends the server the matching setup started, so the next test begins with a new one.
        server.stop();
    }

    /** Two posted reviews of expert 101. */
    private Experts.Expert addReviews() {
        Experts.Expert expert = server.experts().byId(101);
        // Each pass builds one review: pass 1 gives id 1, customer 21, rating 4 + 1 % 2 = 5 and
        // text "Helpful reading 1"; pass 2 gives id 2, customer 22, rating 4 + 0 = 4 and text
        // "Helpful reading 2".
        for (int i = 1; i <= 2; i++) {
            Store.Review r = new Store.Review();
            r.id = i;
            r.expertId = expert.id;
            r.customerId = 20 + i;
            r.customerName = "Customer " + i;
            r.rating = 4 + i % 2;
            r.text = "Helpful reading " + i;
            r.showIdentity = 1;
            r.timestamp = System.currentTimeMillis();
            server.store().reviews.add(r);
        }
        return expert;
    }

    private Activity openProfile(Experts.Expert expert) {
        // The profile reads the expert from these three extras, so a later call with the same
        // expert reopens the same profile.
        Activity profile = AppRun.open(new Intent(app, PsyDetailActivity.class)
                .putExtra("psy_id", expert.id)
                .putExtra("cat_id", expert.category)
                .putExtra("psychic_model", Experts.cardJson(expert, 2, false).toString()));
        AppRun.settle(3);
        return profile;
    }

    @Test
    public void allReviewsLinkListsTheExpertsReviews() {
        AppRun.signIn(app, 7);
        Activity profile = openProfile(addReviews());
        // The profile's review rows show (its list lays them out).
        RecyclerView preview = profile.findViewById(R.id.reviews_list);
        assertTrue(preview.getChildCount() > 0);
        // A review's menu (report the review) shows its icon to tap.
        assertTrue(preview.getChildAt(0).findViewById(R.id.iv_menu).getHeight() > 0);
        // The link reads its label.
        assertEquals(app.getString(R.string.view_all_reviews), ((TextView) profile.findViewById(R.id.txt_loadmore)).getText().toString());
        profile.findViewById(R.id.txt_loadmore).performClick();
        // The click only records the intent it started; the test checks its target and opens it
        // itself.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), next.getComponent().getClassName());

        Activity reviews = AppRun.open(next);
        AppRun.settle(3);
        assertEquals("Reviews", ((TextView) reviews.findViewById(R.id.title)).getText().toString());
        RecyclerView list = reviews.findViewById(R.id.reviews_list);
        // Two adapter items, one for each review addReviews posted.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    /**
     * A review's menu: "Report review" on the profile reports it (the confirmation shows); "Block review" on All reviews
     * drops the row, and the review is no longer listed when the profile opens again.
     */
    @Test
    public void reportAndBlockAReviewFromItsMenu() {
        AppRun.signIn(app, 7);
        Experts.Expert expert = addReviews();
        Activity profile = openProfile(expert);
        RecyclerView preview = profile.findViewById(R.id.reviews_list);
        // Opens the first row's popup; the item click is then delivered by calling the popup's
        // listener with the report item.
        preview.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report_review));
        AppRun.settle(2);
        assertEquals(app.getString(R.string.review_reported_successfully), ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.txt_loadmore).performClick();
        Activity reviews = AppRun.open(shadowOf(profile).getNextStartedActivity());
        AppRun.settle(3);
        RecyclerView list = reviews.findViewById(R.id.reviews_list);
        list.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.block_review));
        AppRun.settle(2);
        assertEquals(app.getString(R.string.blocked_successfully), ShadowToast.getTextOfLatestToast());
        // Blocking drops the list from two items to one without reopening the screen.
        assertEquals(1, list.getAdapter().getItemCount());

        RecyclerView again = openProfile(expert).findViewById(R.id.reviews_list);
        assertEquals(1, again.getAdapter().getItemCount());
        // The row left is review 1, so the row blocked first on All reviews is expected to be
        // review 2.
        assertEquals("Helpful reading 1", ((TextView) again.getChildAt(0).findViewById(R.id.review_desc)).getText().toString());
    }
}
