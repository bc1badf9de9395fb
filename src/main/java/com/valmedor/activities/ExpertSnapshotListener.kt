/*
 * Handles a Firebase Realtime Database value read and tags its logs with an expert id. A present
 * value is read as seconds and stored in milliseconds under chat_extended_millis, and the
 * activity's discount is marked as applied. If a payment is in progress, the activity's job is
 * cancelled and the activity finishes. A cancelled read is only logged.
 */
package com.valmedor.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController

class ExpertSnapshotListener(
    private val expertId: Int,
    private val activity: CheckoutStripeActivityNew
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        try {
            AppController.getInstance().logger.writeLog(
                "CheckoutStripe",
                "DataSnapshot for expert id: $expertId $snapshot"
            )

            // If snapshot has the expertId key and value
            if (snapshot.key != null && snapshot.value != null) {
                // A value that is not a Long makes this cast throw, and the catch below only
                // prints it, so nothing is stored.
                val extendedSeconds = snapshot.value as Long
                val extendedMillis = extendedSeconds * 1000

                AppController.getInstance().logger.writeLog(
                    "CheckoutStripe",
                    "extendedMillis: $extendedMillis"
                )

                activity.tinyDb!!.putLong("chat_extended_millis", extendedMillis)
                activity.discountApplied = true
                if (activity.isPaymentInProgress) {
                    activity.job?.cancel()
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancelled(error: DatabaseError) {
        AppController.getInstance().logger.writeLog(
            "CheckoutStripe",
            "Extension read cancelled for expert id: $expertId ${error.message}"
        )
    }
}
