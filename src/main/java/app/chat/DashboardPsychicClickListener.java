/*
 * Forwards a click on a dashboard psychic row to the adapter's onItemClick, passing the view
 * holder captured at construction; the kind value also captured there selects the branch in
 * onClick.
 */
package app.chat;

import android.view.View;

import com.valmedor.ui.DashboardPsychicAdapter;
import com.valmedor.ui.DashboardPsychicViewHolder;

public final class DashboardPsychicClickListener implements View.OnClickListener {
    public final int kind;
    public final DashboardPsychicAdapter adapter;
    public final DashboardPsychicViewHolder holder;

    public DashboardPsychicClickListener(DashboardPsychicAdapter dashboardPsychicAdapter, DashboardPsychicViewHolder dashboardPsychicViewHolder, int i) {
        this.kind = i;
        this.adapter = dashboardPsychicAdapter;
        this.holder = dashboardPsychicViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The holder itself is handed over rather than a fixed index, so which row it
                // stands for is left to the adapter.
                this.adapter.onItemClick(this.holder);
                return;
            case 1:
                this.adapter.onItemClick(this.holder);
                return;
            default:
                this.adapter.onItemClick(this.holder);
                return;
        }
    }
}
