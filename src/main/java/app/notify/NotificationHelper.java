/*
 * Static helpers that create notification channels at high, low or default importance, set a
 * channel's lockscreen visibility and description, point a notification builder at a channel id,
 * and write a configuration's color mode.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

public abstract class NotificationHelper {
	public static NotificationChannel createCallingChannel() {
		return new NotificationChannel("CallingChannel", "Channel 1", NotificationManager.IMPORTANCE_HIGH);
	}

	public static void makeLockscreenVisible(NotificationChannel channel) {
		// VISIBILITY_PUBLIC shows the full notification content on the lock screen.
		channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
	}

	/**
	 * Uses the same id that setDefaultChannelId writes, so the two methods work as a pair.
	 */
	public static NotificationChannel createDefaultChannel() {
		return new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
	}

	public static NotificationChannel createChannel(String id, String name) {
		return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static void setDefaultChannelId(Notification.Builder builder) {
		builder.setChannelId("notification_id");
	}

	public static void setChannelId(Notification.Builder builder, String id) {
		builder.setChannelId(id);
	}

	public static void setChannelDescription(NotificationChannel nc) {
		nc.setDescription("This is channel 1");
	}

	public static void setColorMode(Configuration c, int mode) {
		c.colorMode = mode;
	}
}
