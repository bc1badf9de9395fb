/*
 * Click listener that opens the adapter's waiting-info dialog whenever its view is tapped; the
 * tapped view itself is ignored.
 */
package app.puja.history;

import android.view.View;

import com.valmedor.adapter.ChatWaitListAdapter;

public final class ChatWaitListActionListener implements View.OnClickListener {
    public final int action;
    public final ChatWaitListAdapter adapter;

    public ChatWaitListActionListener(ChatWaitListAdapter chatWaitListAdapter, int action) {
        this.action = action;
        this.adapter = chatWaitListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so every action value, including unknown ones, gives
        // the same dialog.
        switch (this.action) {
            case 0:
                this.adapter.showWaitingInfoDialog();
                return;
            default:
                this.adapter.showWaitingInfoDialog();
                return;
        }
    }
}
