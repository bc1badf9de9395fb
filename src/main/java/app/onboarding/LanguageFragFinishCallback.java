/*
 * Kotlin Function1 callback that closes the activity hosting LanguageFrag. It unboxes its Boolean
 * argument but never uses the value. Mode 0 and every other mode do the same thing: finish the
 * fragment's activity if there is one, then return Unit.
 */
package app.onboarding;

import android.app.Activity;

import com.valmedor.fragments.wizardFrags.LanguageFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageFragFinishCallback implements Function1 {

    public final int action;

    public final LanguageFrag frag;

    public LanguageFragFinishCallback(LanguageFrag languageFrag, int action) {
        this.action = action;
        this.frag = languageFrag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.action;
        ((Boolean) obj).booleanValue();
        switch (action) {
            case 0:
                LanguageFrag languageFrag = this.frag;
                Activity activity = languageFrag.getActivity();
                // getActivity returns null once the fragment is detached, so this check avoids a
                // NullPointerException when the callback fires late.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                LanguageFrag languageFrag2 = this.frag;
                Activity activity2 = languageFrag2.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
