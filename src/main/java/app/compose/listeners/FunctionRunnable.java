/*
 * Wraps a Kotlin Function0 as a Runnable so it can run wherever a Runnable is expected. run()
 * invokes the action exactly once whatever mode holds. Mode 1 first reads AndroidViewHolder.h0 and
 * discards it.
 */
package app.compose.listeners;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionRunnable implements Runnable {

    public final Function0 action;

    public final int mode;


    public FunctionRunnable(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        // Unknown mode values take the default branch, so no value of mode leaves the action
        // un-run.
        switch (mode) {
            case 0:
                action.invoke();
                break;

            case 1:
            {
                Function0 task = action;
                Function1 holderCallback = AndroidViewHolder.h0;
                task.invoke();
                break;
            }

            default:
                Function0 pendingAction = action;
                pendingAction.invoke();
                break;
        }

    }
}
