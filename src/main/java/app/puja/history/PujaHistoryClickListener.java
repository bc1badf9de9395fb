/*
 * Forwards a tap on a puja history row to the adapter's onPujaItemClick, passing the
 * PujaHistoryList item bound to that row; both modes make the same call.
 */
package app.puja.history;

import android.view.View;

import com.valmedor.adapter.PujaHistoryAdapter;
import com.valmedor.model.response.PujaHistoryList;

public final class PujaHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final PujaHistoryAdapter adapter;
    public final PujaHistoryAdapter.ViewHolder holder;
    /**
     * This is the item captured when the listener was created, so the callback receives this
     * object rather than one looked up by the row's current position.
     */
    public final PujaHistoryList list;

    public PujaHistoryClickListener(PujaHistoryAdapter pujaHistoryAdapter, PujaHistoryAdapter.ViewHolder viewHolder, PujaHistoryList pujaHistoryList, int i) {
        this.mode = i;
        this.adapter = pujaHistoryAdapter;
        this.holder = viewHolder;
        this.list = pujaHistoryList;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PujaHistoryAdapter pujaHistoryAdapter = this.adapter;
                this.holder.getAbsoluteAdapterPosition();
                // onPujaItemClick is read at tap time, so it must be set on the adapter before any
                // row is tapped.
                pujaHistoryAdapter.onPujaItemClick.onItemClick(this.list);
                return;
            }
            default: {
                PujaHistoryAdapter pujaHistoryAdapter = this.adapter;
                this.holder.getAbsoluteAdapterPosition();
                pujaHistoryAdapter.onPujaItemClick.onItemClick(this.list);
                return;
            }
        }
    }
}
