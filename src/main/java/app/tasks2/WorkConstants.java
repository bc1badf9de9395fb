package app.tasks2;

import androidx.work.impl.StartStopTokens;

/**
 * Holds a zero constant; loading this class also reads the
 * {@link StartStopTokens} companion.
 */
public abstract class WorkConstants {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Kept in the static block so the companion is read whenever this class loads.
        StartStopTokens.Companion tokens = StartStopTokens.a;
    }
}
