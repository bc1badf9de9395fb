package com.valmedor.paymentgatways;

import android.content.DialogInterface;

class PaymentWebActivity$2 implements DialogInterface.OnClickListener {
    public PaymentWebActivity$2() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
