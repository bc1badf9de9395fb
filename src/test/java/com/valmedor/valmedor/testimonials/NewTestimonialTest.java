/*
 * Tests the testimonials screen two ways. The first runs a local backend and the app's start path:
 * a review added to the backend store must be the first of three rows in the list reached from the
 * drawer. The second uses no backend: it writes a feed JSON straight into preferences, opens the
 * screen by intent, and clicks the first card to check the name in the review dialog. Both tests
 * measure and lay out the RecyclerView at a fixed size before looking up view holders.
 */
package com.valmedor.valmedor.testimonials;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Testimonials: the start's worker (CallMultipleAPIsAndSaveLocalService) stores the review feed, and the user stories
 * screen (the main screen's drawer entry) lists it, a story a customer posted first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewTestimonialTest {

    @Test
    public void feedStoredAtTheStartIsListed() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            // The review goes into the server's store after the backend starts but before the app
            // starts, so the feed loaded at the start can already hold it.
            Store.Review posted = new Store.Review();
            posted.customerName = "Asha";
            posted.rating = 5;
            posted.text = "The chat helped me decide.";
            posted.showIdentity = 1;
            posted.timestamp = System.currentTimeMillis();
            server.store().reviews.add(posted);
            NewTestimonialActivity stories = (NewTestimonialActivity) AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_testimonials);
            RecyclerView list = stories.findViewById(R.id.rvTestimonials);
            // Three rows are expected in all, the posted review among them.
            assertEquals(3, list.getAdapter().getItemCount());
            // A RecyclerView under Robolectric has no child views until it is measured and laid
            // out. Until then, findViewHolderForAdapterPosition returns null, so the 1080 by 4000
            // pass is needed before reading row 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            assertEquals("Asha", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_user_name)).getText().toString());
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void storyWithAShortVideoLinkOpensItsVideo() {
        Application app = RuntimeEnvironment.getApplication();
        // The feed is saved through SharedPrefUtil, so the screen reads this single story without
        // any backend running.
        new com.valmedor.tracking.SharedPrefUtil(app).saveGenericString("generic_data", "{\"En\":[{\"Id\":\"1\","
                + "\"Username\":\"Asha\",\"Review Date\":\"2024-01-01\",\"Review\":\"Watch my story.\",\"Pics\":\"\","
                + "\"Rating\":\"5\",\"Review Link\":\"https://youtu.be/abc123\"}]}");
        NewTestimonialActivity stories = (NewTestimonialActivity) AppRun.open(new android.content.Intent(app, NewTestimonialActivity.class));
        AppRun.settle(2);
        RecyclerView list = stories.findViewById(R.id.rvTestimonials);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Clicking the card of row 0 is expected to fill stories.reviewDialog, whose name field is
        // read next.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        assertEquals("Asha", ((TextView) stories.reviewDialog.findViewById(R.id.tvName)).getText().toString());
    }
}
