/*
 * Wraps android.app.slice calls in static methods. Five hint checks tell which part of a
 * credential provider action or authentication action a SliceItem holds, and the rest create,
 * derive or extend Slice.Builder objects. Every action and text item added here passes a null
 * subtype.
 */
package credentials.slice;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.net.Uri;

import java.util.List;

public abstract class SliceHelper {
    public static boolean hasActionSubtextHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
    }

    public static boolean hasPendingIntentHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean hasAuthActionPendingIntentHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean hasAuthActionTitleHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
    }

    /**
     * Uses the Slice.Builder constructor that takes another builder, so the result is a new
     * builder derived from sliceBuilder, not the same object.
     */
    public static Slice.Builder copyBuilder(Slice.Builder sliceBuilder) {
        return new Slice.Builder(sliceBuilder);
    }

    /**
     * Returns the builder that addAction gives back, which lets calls chain; addAction further
     * down makes the same call but drops the return value.
     */
    public static Slice.Builder withAction(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        return builder.addAction(pendingIntent, slice, null);
    }

    public static Slice.Builder withText(Slice.Builder builder, CharSequence charSequence, List<String> list) {
        return builder.addText(charSequence, null, list);
    }

    public static Slice.Builder createBuilder(Uri uri, SliceSpec sliceSpec) {
        return new Slice.Builder(uri, sliceSpec);
    }

    public static SliceSpec createActionSpec() {
        return new SliceSpec("Action", 0);
    }

    public static void noOp() {
    }

    public static void addAction(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        builder.addAction(pendingIntent, slice, null);
    }

    public static void addText(Slice.Builder builder, CharSequence charSequence, List<String> list) {
        builder.addText(charSequence, null, list);
    }

    /**
     * This hint and HINT_ACTION_SUBTEXT use the HINT_ prefix, while the pending-intent and
     * authentication hints use SLICE_HINT_.
     */
    public static boolean hasActionTitleHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
    }
}
