/*
 * Opens a full-screen detail dialog for one testimonial when its item in the user stories list is
 * tapped. Both modes do the same thing: drop the tap if the adapter accepted another within the
 * last 1000 ms, record the time, then pass the model's username, review, rating and picture to
 * openStoryDetail along with the adapter's dashboard fragment.
 */
package app.payment.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmedor.fragments.Dashboard;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adapters.UserStoriesAdapter;
import com.valmedor.valmedor.models.TestimonialsModel;

import app.dialogs.DialogDismissListener;

public final class StoryClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The one-second window lives in this adapter's lastClickTime, so it covers taps across all
     * listeners built with the same adapter, not just this item.
     */
    public final UserStoriesAdapter adapter;
    public final TestimonialsModel model;

    public StoryClickListener(UserStoriesAdapter userStoriesAdapter, TestimonialsModel testimonialsModel, int mode) {
        this.mode = mode;
        this.adapter = userStoriesAdapter;
        this.model = testimonialsModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                UserStoriesAdapter userStoriesAdapter = this.adapter;
                // elapsedRealtime is monotonic, so changing the wall clock cannot reopen the
                // window. Example: an accepted tap at 5000 ms stores 5000; a tap at 5600 gives 600
                // and is dropped; a tap at 6100 gives 1100 and goes through.
                if (SystemClock.elapsedRealtime() - userStoriesAdapter.lastClickTime < 1000) {
                    return;
                }
                // Stamped only for accepted taps, so a burst of dropped taps does not extend the
                // window.
                userStoriesAdapter.lastClickTime = SystemClock.elapsedRealtime();
                TestimonialsModel testimonialsModel = this.model;
                String title = testimonialsModel.getUsername();
                float rating = testimonialsModel.getReviewRating();
                String content = testimonialsModel.getReview();
                // The argument order differs from the getters above: review text goes in as
                // content before the rating, matching openStoryDetail's parameters.
                openStoryDetail(userStoriesAdapter.dashboard, title, content, rating, testimonialsModel.getPic());
                return;
            }
            default: {
                UserStoriesAdapter userStoriesAdapter = this.adapter;
                // Same debounce and dialog as mode 0; the mode value changes nothing here.
                if (SystemClock.elapsedRealtime() - userStoriesAdapter.lastClickTime < 1000) {
                    return;
                }
                userStoriesAdapter.lastClickTime = SystemClock.elapsedRealtime();
                TestimonialsModel testimonialsModel = this.model;
                String title = testimonialsModel.getUsername();
                float rating = testimonialsModel.getReviewRating();
                String content = testimonialsModel.getReview();
                openStoryDetail(userStoriesAdapter.dashboard, title, content, rating, testimonialsModel.getPic());
                return;
            }
        }
    }

    /**
     * Shows the whole testimonial in the review_dialog layout over the dashboard. The dialog is
     * not cancelable; its close icon dismisses it. Nothing is shown while the fragment is detached.
     */
    private static void openStoryDetail(Dashboard dashboard, String title, String content, float rating, String image) {
        Context context = dashboard.getContext();
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.review_dialog);
        // The transparent background and full-screen centred layout are applied only when the
        // dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.tvName)).setText(title);
        ((RatingBar) dialog.findViewById(R.id.ratingStars)).setRating(rating);
        ((TextView) dialog.findViewById(R.id.tvReview)).setText(content);
        // Glide ties the load to the context's lifecycle and fills the image view asynchronously,
        // so the dialog can appear before the picture does.
        Glide.with(context).load(image).into((ImageView) dialog.findViewById(R.id.ivUserImage));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new DialogDismissListener(dialog, 2));
        dialog.show();
    }
}
