/*
 * One click listener class serves three views of RecommendRemediesActivity, and `kind` decides
 * which one a click belongs to. Kind 0 delegates to the activity's onBackPressed(). Kind 1 selects
 * the first tab and kind 2 selects the second.
 */
package app.ui.listeners;

import android.view.View;

import com.valmedor.activities.newdesign.RecommendRemediesActivity;

// Handles the back button and the two tab buttons.
public final class RecommendRemediesTabListener implements View.OnClickListener {
    public final int kind;
    public final RecommendRemediesActivity activity;

    public RecommendRemediesTabListener(RecommendRemediesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int ignored0 = RecommendRemediesActivity.DEFAULT_TAB;
                this.activity.onBackPressed();
                break;
            case 1:
                int ignored1 = RecommendRemediesActivity.DEFAULT_TAB;
                // The other tab is deselected before this one is selected, so only one tab ever
                // shows as selected. The index passed to showTab (0 or 1) matches the tab that was
                // just selected.
                this.activity.getBinding().secondTab.setSelected(false);
                this.activity.getBinding().firstTab.setSelected(true);
                this.activity.showTab(0);
                break;
            default:
                int ignored2 = RecommendRemediesActivity.DEFAULT_TAB;
                // Any kind other than 0 or 1 acts as the second tab.
                this.activity.getBinding().firstTab.setSelected(false);
                this.activity.getBinding().secondTab.setSelected(true);
                this.activity.showTab(1);
                break;
        }
    }
}
