/*
 * A clickable text span that opens MyDealsActivity from the given checkout activity when tapped.
 */
package com.valmedor.activities

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.valmedor.activities.newdesign.MyDealsActivity

class MyDealsClickableSpan(private val activity: CheckoutStripeActivityNew) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, MyDealsActivity::class.java))
    }
}
