/*
 * Handles taps on a user story's info button. It opens a popup menu anchored to that button and,
 * when an item is chosen, either reports the review or sends the user to login. The one-second
 * debounce uses lastClickTime stored on the UserStoriesAdapter, so every row of that adapter
 * shares it. The report is built from the bound TestimonialsModel's id and queued through
 * RetroService, with results going to DashboardCallbacks for the adapter's Dashboard and failures
 * to an ErrorHandler.
 */
package com.valmedor.valmedor.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.callbacks2.DashboardCallbacks;
import app.instrument.ErrorHandler;

import com.valmedor.fragments.Dashboard;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.models.ExpertReview.ReportExpertReviewResult;
import com.valmedor.valmedor.models.ReviewReportRequest;
import com.valmedor.valmedor.models.TestimonialsModel;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import retrofit2.Call;

public final class ReviewMenuClickListener implements View.OnClickListener {

    public final UserStoriesAdapter adapter;
    public final UserStoriesAdapter.MyViewHolder holder;
    public final TestimonialsModel model;

    @Override
    public final void onClick(View view) {
        UserStoriesAdapter adapter = this.adapter;
        // Ignore clicks within one second of the previous one
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000L) {
            adapter.lastClickTime = SystemClock.elapsedRealtime();
            PopupMenu popupMenu = new PopupMenu(adapter.context, this.holder.infoButton);
            popupMenu.inflate(R.menu.user_stories_menu_item);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    UserStoriesAdapter adapter = ReviewMenuClickListener.this.adapter;
                    SharedPrefUtil.getInstance(adapter.context);
                    // Login state comes from the is_logged_in boolean preference; when it is
                    // false, every menu item leads to the login screen, not only the report item.
                    if (AppPref.getBooleanPref(adapter.context, "is_logged_in")) {
                        if (menuItem.getItemId() == R.id.menu_reportreview) {
                            Dashboard dashboard = adapter.dashboard;
                            String reviewId = model.getId();
                            // The request carries the review id and the fixed string "1".
                            Call<ReportExpertReviewResult> reviewResultCall = ApiClient.createCoreService(dashboard.getContext()).reportReview(new ReviewReportRequest(reviewId, "1"));
                            RetroService.getInstance();
                            Context context = dashboard.getContext();
                            dashboard.getString(R.string.str_processing_chat);
                            // The Dashboard's context must be a FragmentContextWrapper; any other
                            // Context makes this cast throw ClassCastException.
                            RetroService.enqueueWithFragmentContext((ViewComponentManager.FragmentContextWrapper) context,
                                    reviewResultCall, new DashboardCallbacks(dashboard),
                                    new ErrorHandler(12));
                        }
                    } else {
                        Intent loginIntent = TarotUtils.Companion.getLoginIntent(adapter.context);
                        // The login intent carries ENUMVALUE 0 and is started from the adapter's
                        // context, not the Dashboard's.
                        loginIntent.putExtra("ENUMVALUE", 0);
                        adapter.context.startActivity(loginIntent);
                    }
                    // Returning false tells PopupMenu the item click was not consumed.
                    return false;
                }
            });
            popupMenu.show();
        }
    }

    public ReviewMenuClickListener(UserStoriesAdapter adapter, UserStoriesAdapter.MyViewHolder holder, TestimonialsModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }
}
