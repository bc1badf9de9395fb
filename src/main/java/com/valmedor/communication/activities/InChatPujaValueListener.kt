/*
 * Watches a payment-type value and closes an open checkout screen when in-chat payment is no
 * longer on offer.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.model.enums.ChatPaymentType

class InChatPujaValueListener: ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.value != null) {
            // Numeric database values arrive as Long, so the two allowed payment types are
            // converted to Long before comparing.
            val isPayAvailable = dataSnapshot.value as Long
            if (isPayAvailable != ChatPaymentType.IN_CHAT_PUJA_BOOKING.value.toLong() && isPayAvailable != ChatPaymentType.IN_CHAT_GEMS_BOOKING.value.toLong()) {
                // Any value matching neither IN_CHAT_PUJA_BOOKING nor IN_CHAT_GEMS_BOOKING
                // finishes CheckoutAllPayments or CheckoutStripeActivityNew if either is the
                // current activity; other screens stay open.
                if (AppController.getInstance().currentComponentActivity is CheckoutAllPayments || AppController.getInstance().currentComponentActivity is CheckoutStripeActivityNew) AppController.getInstance().currentComponentActivity.finish()
            }

        } else {
            // A deleted or missing value is handled the same way.
            if (AppController.getInstance().currentComponentActivity is CheckoutAllPayments || AppController.getInstance().currentComponentActivity is CheckoutStripeActivityNew) AppController.getInstance().currentComponentActivity.finish()
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
