/*
 * A Function0 that calls c() on the captured CTVariables and returns null, whichever kind it was
 * built with.
 */
package clevertap.variables;

import com.clevertap.android.sdk.variables.CTVariables;

import kotlin.jvm.functions.Function0;

public final class CleverTapVariablesTask implements Function0 {
    public final int kind;
    public final CTVariables variables;

    public CleverTapVariablesTask(CTVariables variables, int kind) {
        this.kind = kind;
        this.variables = variables;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so `kind` does not change the outcome.
        switch (kind) {
            case 0:
                this.variables.c();
                return null;
            default:
                this.variables.c();
                return null;
        }
    }
}
