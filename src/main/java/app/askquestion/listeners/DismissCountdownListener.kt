package app.askquestion.listeners

import android.content.DialogInterface
import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Cancels a CountDownTimer when a dialog is dismissed. For kinds 0 and 1 the target is
 * the timer itself; for any other kind it is a `Ref.ObjectRef` holding the timer.
 */
class DismissCountdownListener(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    /**
     * A target of the wrong type fails the cast; for other kinds a null element also fails the
     * cast.
     */
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                (target as CountDownTimer).cancel()
            }
            1 -> {
                (target as CountDownTimer).cancel()
            }
            else -> ((target as Ref.ObjectRef<*>).element as CountDownTimer).cancel()
        }
    }
}
