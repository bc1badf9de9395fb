/*
 * Static one-line wrappers for platform calls that keep no state. They load bundled Roboto fonts,
 * register broadcast receivers with flags, and clear or set color-space and config fields on
 * BitmapFactory.Options. Others build notification channels and audio-focus request builders, or
 * set font-variation and justification options on paint and static layouts.
 */
package app.compat3;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.text.StaticLayout;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class PlatformApiHelper {
    public static Typeface loadRobotoRegular(Resources resources) {
        return resources.getFont(R.font.roboto_regular);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Unlike registerReceiver below, this limits delivery to senders that hold the permission
        // string passed here. The null scheduler makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    /**
     * A decode fills in outColorSpace. Setting it to null discards that reported value before the
     * Options object is reused.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel createDefaultNotificationChannel() {
        // Uses the same channel id as createPackageNotificationChannel; the two differ only in the
        // user-visible name.
        return new NotificationChannel("com.valmedor.tarot.card.reading.numerology", "NOTIFICATION_CHANNEL", 3);
    }

    public static Typeface loadRobotoBold(Resources resources) {
        return resources.getFont(R.font.roboto_bold);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Copies every setting of an existing request into a new builder, so a changed request can be
     * built from it.
     */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilderFrom(AudioFocusRequest focusRequest) {
        return new AudioFocusRequest.Builder(focusRequest);
    }

    public static void doNothing() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    /**
     * A null preferred color space leaves the choice of color space to the decoder.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setPaintFontVariation(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static NotificationChannel createPackageNotificationChannel() {
        return new NotificationChannel("com.valmedor.tarot.card.reading.numerology", "com.valmedor.tarot.card.reading.numerology", 3);
    }
}
