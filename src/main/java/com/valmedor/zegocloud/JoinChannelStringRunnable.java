/*
 * Runs one of three JoinChannelActivity handlers that each take the activity and three strings.
 * Code 0 reaches showMsgViewButton$lambda$1, 1 reaches renewMessage$lambda$2, and any other code
 * reaches performAddMsgAction$lambda$5.
 */
package com.valmedor.zegocloud;

public final class JoinChannelStringRunnable
implements Runnable {
    public final int switching_field;
    public final JoinChannelActivity activity;
    public final String text;
    public final String secondText;
    public final String thirdText;

    public JoinChannelStringRunnable(JoinChannelActivity joinChannelActivity, String string2, String string3, String string4, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
        this.text = string2;
        this.secondText = string3;
        this.thirdText = string4;
    }

    @Override
    public final void run() {
        // Every branch passes text, secondText and thirdText in the order the constructor received
        // them. Nothing here checks them, so null strings reach the handler as they are.
        switch (this.switching_field) {
            default: {
                JoinChannelActivity.performAddMsgAction$lambda$5(this.activity, this.text, this.secondText, this.thirdText);
                return;
            }
            case 1: {
                JoinChannelActivity.renewMessage$lambda$2(this.activity, this.text, this.secondText, this.thirdText);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.showMsgViewButton$lambda$1(this.activity, this.text, this.secondText, this.thirdText);
    }
}
