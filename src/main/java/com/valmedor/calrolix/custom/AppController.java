package com.valmedor.calrolix.custom;

/**
 * Class for Checking the state of app
 */

public abstract class AppController {
    /**
     * Process-wide static flags, read and written by callers elsewhere.
     */
    public static boolean initialized = false;

    public static boolean active = false;
}
