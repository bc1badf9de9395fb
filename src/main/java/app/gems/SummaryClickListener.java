/*
 * Handles clicks on the order summary screen: kind 0 acts like the back button, and any other kind
 * restarts at the gems screen in a cleared task.
 */
package app.gems;

import android.content.Intent;
import android.view.View;

import com.valmedor.gemsservice.GemsFrag;
import com.valmedor.gemsservice.SummaryActivity;

public final class SummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final SummaryActivity activity;

    public SummaryClickListener(SummaryActivity summaryActivity, int kind) {
        this.kind = kind;
        this.activity = summaryActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        SummaryActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                Intent intent = new Intent(activity, GemsFrag.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Finishing first and then launching still leaves only the gems screen, because
                // the new task is cleared either way.
                activity.finish();
                activity.startActivity(intent);
                break;
            }
        }
    }
}
