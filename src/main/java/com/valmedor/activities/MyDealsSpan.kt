/*
 * A clickable text span that opens MyDealsActivity on tap, using the checkout activity as the
 * Intent's context.
 */
package com.valmedor.activities

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.valmedor.activities.newdesign.MyDealsActivity

class MyDealsSpan(private val payments: CheckoutAllPayments) : ClickableSpan() {

    override fun onClick(view: View) {
        payments.startActivity(Intent(payments, MyDealsActivity::class.java))
    }
}
