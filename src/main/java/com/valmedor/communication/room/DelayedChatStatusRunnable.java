/*
 * Deferred task that reports a call end to the listener's target, passing the stored seconds
 * narrowed to int, false, and the stored timestamp.
 */
package com.valmedor.communication.room;

public final class DelayedChatStatusRunnable implements Runnable {

    public final VideoCallCreation.ChatStatusListener chatStatusListener;
    public final long timestamp;
    public final long seconds;

    public DelayedChatStatusRunnable(VideoCallCreation.ChatStatusListener chatStatusListener, long endReason, long seconds) {
        this.chatStatusListener = chatStatusListener;
        this.timestamp = endReason;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        // Casting to int wraps values above Integer.MAX_VALUE.
        chatStatusListener.target.onCallEnded((int) seconds, false, timestamp);
    }
}
