/*
 * A LinkMovementMethod that, when a finger lifts, finds the URLSpan under the touch point and
 * hands its URL to the subclass's onLinkClicked.
 */
package com.valmedor.util

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class HandleLinkMovement : LinkMovementMethod() {

    abstract fun onLinkClicked(content:String)

    final override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        var action = event.action

        if(action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y

            // Subtracting padding and adding scroll turns view coordinates into layout
            // coordinates, e.g. x 120 with 16 px left padding and no scroll gives 104.
            x = x.toInt() - widget.totalPaddingLeft.toFloat()
            y = y.toInt() - widget.totalPaddingTop.toFloat()

            x += widget.scrollX.toFloat()
            y += widget.scrollY.toFloat()

            var layout = widget.layout
            var line = layout.getLineForVertical(y.toInt())
            var off = layout.getOffsetForHorizontal(line, x)
            var links = buffer.getSpans(off, off, URLSpan::class.java)

            // Only the first span at that offset is used, and returning true keeps
            // LinkMovementMethod from also acting on the link.
            if (links.isNotEmpty()){
                var url = links[0].url

                val spannable = widget.text as Spanned
                val start = spannable.getSpanStart(links[0])
                val end = spannable.getSpanEnd(links[0])

                if (start != -1 && end != -1){
                    // text of the clicked link, not used further
                    spannable.subSequence(start, end).toString()
                }
                onLinkClicked(url)
                return true
            }
        }
        // Other actions and touches outside any link fall through to LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event)
    }
}
