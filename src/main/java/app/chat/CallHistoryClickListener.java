/*
 * Handles taps on call history rows, with the action chosen by the kind fixed at construction.
 * Kind 0 opens the detail screen for the row's expert id. Any other kind looks up the matching
 * audio call record and opens its summary. The row is resolved at click time from the view
 * holder's absolute adapter position, so the adapter's lists must still line up with the displayed
 * rows. Exceptions inside either branch are caught and printed rather than thrown.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.valmedor.activities.ChatSummaryActivity;
import com.valmedor.activities.PsyDetailActivity;
import com.valmedor.model.enums.OperationType;
import com.valmedor.model.response.AudioCallHistoryItems;
import com.valmedor.model.response.CallReadingItem;
import com.valmedor.ui.CallHistoryAdapterNew;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallHistoryClickListener implements View.OnClickListener {
    public final CallHistoryAdapterNew adapter;
    public final CallHistoryAdapterNew.ViewHolder holder;
    /**
     * Selects the branch in onClick: 0 opens the detail screen, and any other value opens the
     * audio call summary.
     */
    public final int kind;

    public CallHistoryClickListener(CallHistoryAdapterNew callHistoryAdapterNew, CallHistoryAdapterNew.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = callHistoryAdapterNew;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallHistoryAdapterNew detailAdapter = this.adapter;
                CallHistoryAdapterNew.ViewHolder detailHolder = this.holder;
                try {
                    // The expert id is sent as a string extra. An unbound holder's position of -1,
                    // or a position past the list end, throws here and lands in the catch below.
                    Intent intent = new Intent(detailAdapter.context, (Class<?>) PsyDetailActivity.class).putExtra("psy_id", String.valueOf(detailAdapter.callHistoryItems.get(detailHolder.getAbsoluteAdapterPosition()).getExptid()));
                    detailAdapter.context.startActivity(intent.putExtra("NOTIFICATION_ACTION", 5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                CallHistoryAdapterNew callHistoryAdapterNew = this.adapter;
                CallHistoryAdapterNew.ViewHolder viewHolder = this.holder;
                ArrayList callItems = callHistoryAdapterNew.callHistoryItems;
                Context context = callHistoryAdapterNew.context;
                ArrayList audioItems = callHistoryAdapterNew.audioCallHistoryItemsList;
                try {
                    // Both lists must be non-empty, otherwise the click does nothing; this also
                    // keeps the code from indexing into an empty call list.
                    if (!callItems.isEmpty() && !audioItems.isEmpty()) {
                        // The selected call's id is the key matched against the audio history
                        // records.
                        int id = ((CallReadingItem) callItems.get(viewHolder.getAbsoluteAdapterPosition())).getId();
                        Iterator it = audioItems.iterator();
                        // Opens the summary of the first audio call matching the selected item.
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                Integer itemId = ((AudioCallHistoryItems) next).getId();
                                // Records with a null id are skipped. For example, with selected
                                // id 42 and audio ids null, 7, 42, 42, the third record is chosen
                                // and the loop stops.
                                if (itemId != null && itemId.intValue() == id) {
                                    AudioCallHistoryItems audioCallHistoryItems = (AudioCallHistoryItems) next;
                                    if (audioCallHistoryItems != null) {
                                        // The whole record goes to the summary screen as Gson JSON
                                        // under ac_history, together with the audio-call operation
                                        // type and a from_history flag.
                                        context.startActivity(new Intent(context, (Class<?>) ChatSummaryActivity.class).putExtra("ac_history", new Gson().toJson(audioCallHistoryItems)).putExtra("extra_operation_type", OperationType.AUDIOCALL.getValue()).putExtra("from_history", true));
                                    }
                                    break;
                                }
                            } else {
                                // Reached when no record matched, so no screen is opened.
                                break;
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
