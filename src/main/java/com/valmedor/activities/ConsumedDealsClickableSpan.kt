/*
 * Clickable text span on the chat summary screen that opens MyDealsActivity with
 * from_is_deal_consumed set to true, then finishes the summary.
 */
package com.valmedor.activities

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.valmedor.activities.newdesign.MyDealsActivity

class ConsumedDealsClickableSpan(private val activity: ChatSummaryActivity) : ClickableSpan() {

    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, MyDealsActivity::class.java).apply {
            putExtra("from_is_deal_consumed", true)
        })
       activity.finish()
    }

    /**
     * Keeps the base link styling, then applies a fixed colour and an underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#EE4E5E")
        ds.isUnderlineText = true
    }
}
