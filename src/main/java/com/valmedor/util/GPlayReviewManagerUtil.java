/*
 * Runs Google Play's in-app review in two steps: requestReviewFlow fetches a ReviewInfo
 * asynchronously and stores it, and launchReviewFlow shows the review with it. launchReviewFlow
 * only succeeds after the request listener has stored reviewInfo; before that it logs a failure.
 * The context must be an Activity for launching, since it is cast.
 */
package com.valmedor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.valmedor.AppController;

/**
 * This class mainly used to launch in-app rating
 */

public class GPlayReviewManagerUtil {

    public final Context context;
    public ReviewInfo reviewInfo = null;
    public ReviewManager reviewManager;
    public boolean ratingCompleted =false;

    public GPlayReviewManagerUtil(Context context) {
        this.context = context;
    }

    @SuppressLint("TaskMainThread")
    public final void requestReviewFlow() {
        try {
            Context applicationContext = context.getApplicationContext();
            // Uses the application context when there is one, else the given context.
            reviewManager = ReviewManagerFactory.create(applicationContext != null ? applicationContext : context);
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            // A failed request leaves reviewInfo null, which launchReviewFlow treats as failure.
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                }
            });
        } catch (Exception ex) {
            // Any exception is printed and reviewInfo stays as it was.
            ex.printStackTrace();
        }
    }

    public final void launchReviewFlow() {
        try {
            if (reviewInfo != null) {
                // reviewManager is set here, because only requestReviewFlow assigns both
                // reviewManager and reviewInfo.
                Task<Void> flow = reviewManager.launchReviewFlow((Activity) context, reviewInfo);
                // A complete listener runs on success and on failure alike, so ratingCompleted
                // becomes true once the flow ends either way.
                flow.addOnCompleteListener(task -> {
                    ratingCompleted = true;
                    AppController.getInstance().logger.writeLog("GPlayReviewManagerUtil","In App Rating complete");
                });
            } else {
                AppController.getInstance().logger.writeLog("GPlayReviewManagerUtil","In App Rating failed");
                ratingCompleted = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
