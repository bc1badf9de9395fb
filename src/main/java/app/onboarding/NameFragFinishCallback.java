/*
 * Kotlin Function1 callback for NameFrag that leaves the current screen when invoked with a
 * Boolean; the value is unboxed but not used. Mode 0 finishes the activity together with every
 * activity below it in the same task affinity, then starts MainActivity. Any other mode finishes
 * only the fragment's own activity.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.valmedor.activities.MainActivity;
import com.valmedor.fragments.wizardFrags.NameFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NameFragFinishCallback implements Function1 {

    // 0: restart at the main screen, otherwise just close the activity
    public final int action;

    public final NameFrag frag;

    public NameFragFinishCallback(NameFrag nameFrag, int action) {
        this.action = action;
        this.frag = nameFrag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.action;
        ((Boolean) obj).booleanValue();
        switch (action) {
            case 0:
                NameFrag nameFrag = this.frag;
                Activity activity = nameFrag.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                }
                // The activity is looked up again after finishAffinity. Finishing only takes
                // effect later, so the activity is still available here to start MainActivity.
                Activity activity2 = nameFrag.getActivity();
                if (activity2 != null) {
                    // requireActivity throws IllegalStateException when the fragment is detached;
                    // the null check just above keeps this call from being reached in that case.
                    activity2.startActivity(new Intent(nameFrag.requireActivity(), (Class<?>) MainActivity.class));
                }
                return Unit.INSTANCE;
            default:
                NameFrag nameFrag2 = this.frag;
                Activity activity3 = nameFrag2.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
