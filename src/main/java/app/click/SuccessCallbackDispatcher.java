/*
 * Forwards a Google Play services task's success result to a wrapped Kotlin Function1, casting the
 * callback by mode. Mode 0 casts to OnCallCheckResultHandler, 1 to 3 cast to
 * RoomCheckResultHandler, and 4 or any other value cast to DispatchLambda. The mode must match the
 * callback type given to the constructor, or the cast throws ClassCastException when the result
 * arrives.
 */
package app.click;

import com.google.android.gms.tasks.OnSuccessListener;
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity;
import com.valmedor.valmedor.logins.TutorialActivity;

import app.lambdas.DispatchLambda;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackDispatcher implements OnSuccessListener {

    public final int mode;
    public final Function1 callback;

    public SuccessCallbackDispatcher(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        final Function1 callback = this.callback;
        // mode tells which concrete callback type was wrapped
        switch(mode) {
            case 0:
                ((OnCallCheckResultHandler) callback).invoke(result);
                return;
            case 1:
                ((RoomCheckResultHandler) callback).invoke(result);
                return;
            case 2:
                ((RoomCheckResultHandler) callback).invoke(result);
                return;
            case 3:
                ((RoomCheckResultHandler) callback).invoke(result);
                return;
            case 4:
                String str = LoginViaOtherOptionsActivity.logTag;
                ((DispatchLambda) callback).invoke(result);
                return;
            // Default takes every mode above 4 and any negative mode.
            default:
                str = TutorialActivity.TAG4;
                ((DispatchLambda) callback).invoke(result);
        }
    }
}
