package com.valmedor.valmedor.testimonials;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Testimonials: the user stories screen (the main screen's drawer entry) lists the stored reviews of the user's language. */
@RunWith(RobolectricTestRunner.class)
public class NewTestimonialTest {

    @Test
    public void storedReviewsAreListed() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String review = "{\"Id\":\"%d\",\"Username\":\"Asha\",\"Review Date\":\"2024-01-0%d\",\"Review\":\"Helpful reading\","
                    + "\"Pics\":\"\",\"Rating\":\"5\",\"Review Link\":\"\"}";
            SharedPrefUtil.getInstance(app).saveGenericString("generic_data",
                    "{\"En\":[" + String.format(review, 1, 1) + "," + String.format(review, 2, 2) + "]}");
            AppRun.signIn(app, 7);
            NewTestimonialActivity stories = (NewTestimonialActivity) AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_testimonials);
            RecyclerView list = stories.findViewById(R.id.rvTestimonials);
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
