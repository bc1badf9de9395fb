/*
 * Sends a click on a scheduled live-session row to LiveAstrologersListAdapter, along with the
 * row's position, its LiveAstroScheduledItems entry and the clicked view. A clickType of 0 goes to
 * onChannelItemClick and every other value goes to onNotifyItemClick, so one class serves both
 * controls and only the number given at construction differs.
 */
package com.valmedor.agora.adapter;

import android.view.View;

import com.valmedor.agora.model.LiveAstroScheduledItems;

public final class ScheduledItemClickListener implements View.OnClickListener {
    public final LiveAstrologersListAdapter adapter;
    public final LiveAstroScheduledItems item;
    public final int position;
    public final int clickType;

    public ScheduledItemClickListener(LiveAstrologersListAdapter liveAstrologersListAdapter, int position, LiveAstroScheduledItems liveAstroScheduledItems, int clickType) {
        this.clickType = clickType;
        this.adapter = liveAstrologersListAdapter;
        this.position = position;
        this.item = liveAstroScheduledItems;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                LiveAstrologersListAdapter.onChannelItemClick(this.adapter, this.position, this.item, view);
                return;
            default:
                LiveAstrologersListAdapter.onNotifyItemClick(this.adapter, this.position, this.item, view);
                return;
        }
    }
}
