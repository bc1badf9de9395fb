/*
 * Forwards the clicked view and its JoinChannelActivity to one of six static handlers, selected by
 * a code fixed at construction.
 */
package com.valmedor.zegocloud;

import android.view.View;

public final class JoinChannelClickListener
implements View.OnClickListener {
    public final int switching_field;
    public final JoinChannelActivity activity;

    public JoinChannelClickListener(JoinChannelActivity joinChannelActivity, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 falls out of the switch to checkConnectStatus$lambda$9, 1 reaches
        // onMicClicked$lambda$30, 2 reaches onCheckedChangedAction$lambda$31, 3 reaches
        // onSwitchCameraClicked$lambda$32 and 4 reaches onCoHostClicked$lambda$33. Any other
        // value, for example 5, reaches showApoFromCo$lambda$10.
        switch (this.switching_field) {
            default: {
                JoinChannelActivity.showApoFromCo$lambda$10(this.activity, view);
                return;
            }
            case 4: {
                JoinChannelActivity.onCoHostClicked$lambda$33(this.activity, view);
                return;
            }
            case 3: {
                JoinChannelActivity.onSwitchCameraClicked$lambda$32(this.activity, view);
                return;
            }
            case 2: {
                JoinChannelActivity.onCheckedChangedAction$lambda$31(this.activity, view);
                return;
            }
            case 1: {
                JoinChannelActivity.onMicClicked$lambda$30(this.activity, view);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.checkConnectStatus$lambda$9(this.activity, view);
    }
}
