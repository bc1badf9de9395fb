/*
 * Single-method, no-argument callback, run on a review click.
 */
package com.valmedor.communication.interfaces;

public interface OnReviewClick {
    void onClick();
}
