/*
 * Static one-line wrappers around platform calls.
 */
package app.session;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class AndroidHelpers {
    public static NotificationChannel createIncomingCallChannel() {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; NotificationChannel needs API 26.
        return new NotificationChannel("com.valmedor.tarot.card.reading.numerology.voip", "IncomingCall", 4);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // Passes no DisplayMetrics; this overload that takes a ColorSpace needs API 26.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void makeImportantForAutofill(AndroidComposeView view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
