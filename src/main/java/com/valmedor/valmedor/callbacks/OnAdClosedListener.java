/*
 * Single-method callback for signalling that an ad was closed.
 */
package com.valmedor.valmedor.callbacks;

public interface OnAdClosedListener {
    void onAdClosed();
}
