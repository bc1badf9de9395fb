package com.valmedor.valmedor.testimonials;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.service.CallMultipleAPIsAndSaveLocalService;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

/** Testimonials: the user stories screen (the main screen's drawer entry) lists the reviews the start's worker stored (the bundled ones when the review feed can't be reached). */
@RunWith(RobolectricTestRunner.class)
public class NewTestimonialTest {

    @Test
    public void storedReviewsAreListed() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            // The start's worker loads the reviews; the review feed's host can't be reached, so the bundled ones are stored.
            new CallMultipleAPIsAndSaveLocalService(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
            AppRun.settle(2);
            NewTestimonialActivity stories = (NewTestimonialActivity) AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_testimonials);
            RecyclerView list = stories.findViewById(R.id.rvTestimonials);
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
