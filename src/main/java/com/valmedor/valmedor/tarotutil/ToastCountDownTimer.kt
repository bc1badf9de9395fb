package com.valmedor.valmedor.tarotutil

import android.os.CountDownTimer
import android.widget.Toast
import kotlin.jvm.internal.Ref

// CountDownTimer to repeatedly show a Toast for a longer duration
class ToastCountDownTimer(
    val toastRef: Ref.ObjectRef<Toast>,
    time: Long
) : CountDownTimer(time, 1000L) {
    override fun onFinish() {
        toastRef.element.cancel()
    }

    /**
     * Showing the toast again every second keeps it on screen for about the full time, and
     * onFinish then cancels it.
     */
    override fun onTick(millisUntilFinished: Long) {
        toastRef.element.show()
    }
}
