/*
 * Watches a payment value in the realtime database and closes an open checkout screen. If the
 * value is removed, or set to any type other than the in-chat puja or gems bookings, it finishes
 * the current activity when that is CheckoutAllPayments or CheckoutStripeActivityNew. Those two
 * booking types leave checkout open, and no other screen is touched.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.model.enums.ChatPaymentType

class PaymentStatusListener : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.value != null) {
            // The value must be a whole number, which the database delivers as Long.
            val paymentValue = snapshot.value as Long
            if (paymentValue != ChatPaymentType.IN_CHAT_PUJA_BOOKING.value
                && paymentValue != ChatPaymentType.IN_CHAT_GEMS_BOOKING.value
                && (AppController.getInstance().currentComponentActivity is CheckoutAllPayments
                        || AppController.getInstance().currentComponentActivity is CheckoutStripeActivityNew)
            ) {
                AppController.getInstance().currentComponentActivity.finish()
            }
        } else {
            if (AppController.getInstance().currentComponentActivity is CheckoutAllPayments
                || AppController.getInstance().currentComponentActivity is CheckoutStripeActivityNew
            ) {
                AppController.getInstance().currentComponentActivity.finish()
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
