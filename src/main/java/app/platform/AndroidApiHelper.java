/*
 * Static pass-through wrappers over Context, Activity, drawable, audio-record and text-layout
 * APIs, each forwarding its arguments to one platform call. The two system-service getters return
 * Object, so callers must cast the result.
 */
package app.platform;

import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.text.StaticLayout;
import android.view.Gravity;

import com.valmedor.services.PsyAudioCallService;

public abstract class AndroidApiHelper {
	public static int getColorFromRes(int colorRes, Context ctx) {
		return ctx.getColor(colorRes);
	}

	public static int checkRecordAudioPermission(Context ctx) {
		// Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the microphone
		// permission.
		return ctx.checkSelfPermission("android.permission.RECORD_AUDIO");
	}

	public static Icon createIconFromResource(int icon, Context ctx) {
		return Icon.createWithResource(ctx, icon);
	}

	public static Object getMeasurementManager(Context ctx) {
		return ctx.getSystemService(MeasurementManager.class);
	}

	public static Object getNotificationManager(PsyAudioCallService ctx) {
		return ctx.getSystemService(NotificationManager.class);
	}

	public static void requestPermissions(int requestCode, Activity activity, String[] permissions) {
		// The platform call takes the permissions first and the request code second. The outcome
		// arrives later through the activity's permission-result callback.
		activity.requestPermissions(permissions, requestCode);
	}

	public static void setLayerGravity(LayerDrawable layer) {
		// Index 1 is the second layer, so the drawable must hold at least two layers.
		layer.setLayerGravity(1, Gravity.CENTER);
	}

	public static void setLayerSize(LayerDrawable layer, int width, int height) {
		// This also targets layer index 1. Width and height are in pixels.
		layer.setLayerSize(1, width, height);
	}

	public static void setBufferSize(AudioRecord.Builder builder, int value) {
		builder.setBufferSizeInBytes(value);
	}

	public static void setAudioFormat(AudioRecord.Builder builder, AudioFormat format) {
		builder.setAudioFormat(format);
	}

	public static void setLineSpacing(StaticLayout.Builder builder, float add, float mult) {
		builder.setLineSpacing(add, mult);
	}
}
