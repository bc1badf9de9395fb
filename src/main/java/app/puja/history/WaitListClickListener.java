/*
 * Click listener for the buttons of a chat wait-list row. On each click it reads the row's current
 * adapter position from the holder and looks up that WaitListDataModel in the adapter's wait list.
 * It then passes an action label, the archived-expert flag, the eid and edn from the entry's
 * Items, and the operation type to the adapter's ChatWaitClickListener. The three branches differ
 * only in the label.
 */
package app.puja.history;

import android.view.View;

import com.valmedor.adapter.ChatWaitListAdapter;
import com.valmedor.fragments.ChatWaitClickListener;
import com.valmedor.model.response.Items;
import com.valmedor.model.response.WaitListDataModel;

import java.util.ArrayList;

public final class WaitListClickListener implements View.OnClickListener {
    /**
     * 0 sends the fixed label "Answer", 1 sends "Decline", and any other value sends the accept
     * button's current text.
     */
    public final int action;
    public final ChatWaitListAdapter adapter;
    public final ChatWaitListAdapter.ViewHolder holder;

    public WaitListClickListener(ChatWaitListAdapter chatWaitListAdapter, ChatWaitListAdapter.ViewHolder viewHolder, int action) {
        this.action = action;
        this.adapter = chatWaitListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChatWaitListAdapter chatWaitListAdapter = this.adapter;
                ChatWaitClickListener clickListener = chatWaitListAdapter.getOnChatWaitClickListener();
                ChatWaitListAdapter.ViewHolder viewHolder = this.holder;
                viewHolder.getAbsoluteAdapterPosition();
                // The position is read at click time, not bind time, so a row that has moved still
                // maps to its own entry. A detached holder returns RecyclerView.NO_POSITION (-1),
                // and the list lookup then throws.
                int position = viewHolder.getAbsoluteAdapterPosition();
                ArrayList waitList = chatWaitListAdapter.getWaitList();
                boolean isArchivedExpert = ((WaitListDataModel) waitList.get(position)).isArchivedExpert();
                Items items = ((WaitListDataModel) waitList.get(viewHolder.getAbsoluteAdapterPosition())).getItems();
                // eid and edn become null when the entry has no Items, so the listener must accept
                // nulls for both; the archived flag and operation type are passed in every case.
                Integer eid = items != null ? Integer.valueOf(items.getEid()) : null;
                Items items2 = ((WaitListDataModel) waitList.get(viewHolder.getAbsoluteAdapterPosition())).getItems();
                clickListener.onItemClick("Answer", isArchivedExpert, eid, items2 != null ? items2.getEdn() : null,
                        ((WaitListDataModel) waitList.get(viewHolder.getAbsoluteAdapterPosition())).getOperationType());
                return;
            }
            case 1: {
                ChatWaitListAdapter chatWaitListAdapter2 = this.adapter;
                ChatWaitClickListener clickListener2 = chatWaitListAdapter2.getOnChatWaitClickListener();
                ChatWaitListAdapter.ViewHolder viewHolder2 = this.holder;
                viewHolder2.getAbsoluteAdapterPosition();
                int position2 = viewHolder2.getAbsoluteAdapterPosition();
                ArrayList waitList2 = chatWaitListAdapter2.getWaitList();
                boolean isArchivedExpert2 = ((WaitListDataModel) waitList2.get(position2)).isArchivedExpert();
                Items items3 = ((WaitListDataModel) waitList2.get(viewHolder2.getAbsoluteAdapterPosition())).getItems();
                Integer eid2 = items3 != null ? Integer.valueOf(items3.getEid()) : null;
                Items items4 = ((WaitListDataModel) waitList2.get(viewHolder2.getAbsoluteAdapterPosition())).getItems();
                // Same lookups as case 0; only the label differs.
                clickListener2.onItemClick("Decline", isArchivedExpert2, eid2, items4 != null ? items4.getEdn() : null,
                        ((WaitListDataModel) waitList2.get(viewHolder2.getAbsoluteAdapterPosition())).getOperationType());
                return;
            }
            default: {
                ChatWaitListAdapter chatWaitListAdapter3 = this.adapter;
                ChatWaitClickListener clickListener3 = chatWaitListAdapter3.getOnChatWaitClickListener();
                ChatWaitListAdapter.ViewHolder viewHolder3 = this.holder;
                viewHolder3.getAbsoluteAdapterPosition();
                // The label is whatever the button shows at click time, so changing the button
                // text changes the action the listener receives. For example, a button reading
                // "Answer" produces the same call as case 0.
                String actionText = viewHolder3.getBinding().btnAccept.getText().toString();
                int position3 = viewHolder3.getAbsoluteAdapterPosition();
                ArrayList waitList3 = chatWaitListAdapter3.getWaitList();
                boolean isArchivedExpert3 = ((WaitListDataModel) waitList3.get(position3)).isArchivedExpert();
                Items items5 = ((WaitListDataModel) waitList3.get(viewHolder3.getAbsoluteAdapterPosition())).getItems();
                Integer eid3 = items5 != null ? Integer.valueOf(items5.getEid()) : null;
                Items items6 = ((WaitListDataModel) waitList3.get(viewHolder3.getAbsoluteAdapterPosition())).getItems();
                clickListener3.onItemClick(actionText, isArchivedExpert3, eid3, items6 != null ? items6.getEdn() : null,
                        ((WaitListDataModel) waitList3.get(viewHolder3.getAbsoluteAdapterPosition())).getOperationType());
                return;
            }
        }
    }
}
