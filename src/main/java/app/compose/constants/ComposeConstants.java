/*
 * Declares INITIAL_VALUE, which a static initializer sets to 0 after referencing Owner.Companion.
 */
package app.compose.constants;

import androidx.compose.ui.node.Owner;

public abstract class ComposeConstants {
    public static final int INITIAL_VALUE;

    static {
        Owner.Companion.getClass();
        INITIAL_VALUE = 0;
    }
}
