package app.player;

import android.util.Base64;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

import java.util.Random;

/**
 * Three roles, distinguished by {@code kind}:
 *
 * <ul>
 *   <li>{@code kind == 0} — throws {@link IllegalStateException}.
 *   <li>{@code kind == 1} — creates a {@link DefaultLoadControl}.
 *   <li>otherwise — takes 12 random bytes from the generator of
 *       {@link DefaultPlaybackSessionManager} and returns their URL-safe,
 *       unwrapped Base64 encoding.
 * </ul>
 */
public final class PlayerComponentSupplier implements Supplier {

    public final int kind;

    public PlayerComponentSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                throw new IllegalStateException();
            case 1: {
                DefaultLoadControl lc = new DefaultLoadControl();
                return lc;
            }
            default: {
                // 12 bytes encode to exactly 16 Base64 characters, with no padding because 12 is a
                // multiple of 3.
                byte[] prefixBytes = new byte[12];
                Random rng = DefaultPlaybackSessionManager.i;
                rng.nextBytes(prefixBytes);
                // Flags 10 are URL_SAFE (8) plus NO_WRAP (2), so the result has no '+' or '/' and
                // no trailing newline.
                final String encoded = Base64.encodeToString(prefixBytes, 10);
                return encoded;
            }
        }
    }
}
