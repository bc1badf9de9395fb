package com.valmedor.valmedor.enums;

/**
 * Client platform codes sent with requests and tokens; this app is Android (1, as in the device
 * record of the sign-up).
 */
public enum Platform {
    Android(1);

    private final int value;

    Platform(int value) {
        this.value = value;
    }

    /** The platform code. */
    public int Platform() {
        return value;
    }
}
