package app.payment.ui2;

import android.os.SystemClock;
import android.view.View;

import com.valmedor.valmedor.adapters.UserStoriesAdapter;
import com.valmedor.valmedor.models.TestimonialsModel;

/**
 * Opens the detail view for one testimonial, with a debounce against repeated taps.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final int mode;
    public final UserStoriesAdapter adapter;
    public final TestimonialsModel model;

    public StoryClickListener(UserStoriesAdapter userStoriesAdapter, TestimonialsModel testimonialsModel, int i) {
        this.mode = i;
        this.adapter = userStoriesAdapter;
        this.model = testimonialsModel;
    }

    @Override
    public final void onClick(View view) {
        // Both modes behave the same.
        switch (this.mode) {
            case 0: {
                UserStoriesAdapter userStoriesAdapter = this.adapter;
                // Taps less than 1000 ms after the last accepted one are ignored. For example,
                // after a tap at 5000, a tap at 5600 is dropped and one at 6000 is accepted.
                // lastClickTime lives on the adapter, so the window covers every item.
                // elapsedRealtime keeps this unaffected by wall clock changes.
                if (SystemClock.elapsedRealtime() - userStoriesAdapter.lastClickTime < 1000) {
                    return;
                }
                // The time is stamped before the detail opens, so a second tap during the open is
                // already blocked.
                userStoriesAdapter.lastClickTime = SystemClock.elapsedRealtime();
                TestimonialsModel testimonialsModel = this.model;
                String title = testimonialsModel.title;
                float rating = testimonialsModel.getRating();
                String content = testimonialsModel.content;
                userStoriesAdapter.dashboard.openStoryDetail(title, content, rating, testimonialsModel.image, testimonialsModel.details);
                return;
            }
            default: {
                UserStoriesAdapter userStoriesAdapter = this.adapter;
                if (SystemClock.elapsedRealtime() - userStoriesAdapter.lastClickTime < 1000) {
                    return;
                }
                userStoriesAdapter.lastClickTime = SystemClock.elapsedRealtime();
                TestimonialsModel testimonialsModel = this.model;
                String title = testimonialsModel.title;
                float rating = testimonialsModel.getRating();
                String content = testimonialsModel.content;
                userStoriesAdapter.dashboard.openStoryDetail(title, content, rating, testimonialsModel.image, testimonialsModel.details);
                return;
            }
        }
    }
}
