/*
 * Click callback for a payment list item, passing its position and view.
 */
package com.valmedor.valmedor.callbacks;

import android.view.View;

public interface OnPaymentItemListener {

    void onPaymentItemClick(int position, View view);
}
