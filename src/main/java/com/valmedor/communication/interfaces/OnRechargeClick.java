/*
 * Single-method callback, run when a recharge action is clicked.
 */
package com.valmedor.communication.interfaces;

public interface OnRechargeClick {
    void onRechargeClick();
}
