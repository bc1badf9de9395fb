/*
 * Click listener for the testimonial screen that dismisses the activity's review dialog. Both kind
 * values behave the same, so either can be passed.
 */
package app.testimonial;

import android.view.View;

import com.valmedor.valmedor.testimonials.NewTestimonialActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final NewTestimonialActivity activity;
    public final int kind;

    public DismissDialogClickListener(NewTestimonialActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // reviewDialog must already exist when the click arrives, or this throws
                // NullPointerException.
                activity.reviewDialog.dismiss();
                return;
            default:
                activity.reviewDialog.dismiss();
                return;
        }
    }
}
