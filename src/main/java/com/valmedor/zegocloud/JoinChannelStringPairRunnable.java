/*
 * Calls a JoinChannelActivity price update with two strings: code 0 targets
 * updatePriceForCallBtn$lambda$10, and other codes target updatePriceForTextView$lambda$11.
 */
package com.valmedor.zegocloud;

public final class JoinChannelStringPairRunnable
implements Runnable {
    public final int switching_field;
    public final JoinChannelActivity activity;
    public final String text;
    public final String secondText;

    public JoinChannelStringPairRunnable(JoinChannelActivity joinChannelActivity, String string2, String string3, int n) {
        this.switching_field = n;
        this.activity = joinChannelActivity;
        this.text = string2;
        this.secondText = string3;
    }

    @Override
    public final void run() {
        // Both strings pass through in constructor order, text then secondText, so swapping them
        // at construction swaps them in the call.
        switch (this.switching_field) {
            default: {
                JoinChannelActivity.updatePriceForTextView$lambda$11(this.activity, this.text, this.secondText);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.updatePriceForCallBtn$lambda$10(this.activity, this.text, this.secondText);
    }
}
