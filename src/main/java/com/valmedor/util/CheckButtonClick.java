package com.valmedor.util;

import android.os.SystemClock;

import com.valmedor.AppController;

public abstract class CheckButtonClick {
    public static long lastClickTime = 0;
    public static Object lastClickTarget = null;
    public static long lastRapidClickTime = 0;

    public static boolean isClickTooSoon() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            // Prevent multiple clicks within 1 second
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public static boolean isRapidClick(Object target) {
        if (lastClickTarget == null) {
            lastClickTarget = target;
            return false;
        } else if (lastClickTarget == target) {
            // Check if the same button is clicked consecutively
            long currentTime = System.currentTimeMillis();
            long clickDifference = currentTime - lastRapidClickTime; // Calculate the time difference
            AppController.getInstance().logger.writeDebugLog("isRapidClick2", "ClickDifference : " + currentTime + " - " + lastRapidClickTime + " = " + clickDifference);
            if (lastRapidClickTime == 0) {
                // First repeated click: store a timestamp one second ahead
                lastRapidClickTime = currentTime+1000;
                return false;
            } else {
                // Prevent rapid clicks within 1 second
                lastRapidClickTime = currentTime;
                return clickDifference < 1000;
            }
        } else {
            // Different button clicked, reset the last click target and rapid click details
            lastClickTarget = target;
            lastRapidClickTime = 0;
            return false; // Return false as it's a different button click
        }
    }

}
