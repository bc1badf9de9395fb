/*
 * Builds and posts system notifications in one of three shapes, chosen in
 * showNotificationWithImage. A downloadable web image gives a big-picture notification. An intent
 * action of "chat_background" gives an ongoing big-text notification. Any other case, or an image
 * that cannot be fetched or decoded, gives an inbox-style notification. showNotification is the
 * entry point without an image. Every path uses the context field for resources and system
 * services, sets the same raw sound and channel id, and on Android O and later creates that
 * channel before calling notify, so a new post replaces a shown one with the same id.
 */
package com.valmedor.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.tarot.card.reading.numerology.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class NotificationUtils {
	/**
	 * Supplies the package name, resources, the PendingIntent and the notification system service
	 * to every method, so it must be non-null before any show method runs.
	 */
	public final Context context;

	public  NotificationUtils(Context context)
	{
		this.context = context;

	}


	/**
	 * Turns a date-time string, parsed with the app's DATE_TIME formatter, into epoch milliseconds
	 * for setWhen; returns 0 when the string is empty, cannot be parsed, or parses to null.
	 */
	public static long getDefaultTimestamp() {
		final String time = "";

		if (TextUtils.isEmpty(time)) {
			return 0;
		}

		@SuppressLint("SimpleDateFormat") DateFormat df = ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME);

		// A ParseException is swallowed so the caller gets 0 instead of an exception that would
		// stop the notification from being built.
		try {
			final Date before = df.parse(time);
			if (before != null) {
				return before.getTime();
			}
		} catch (ParseException ignored) {
		}
		return 0;
	}





	/**
	 * Passes a null image URL, so the shape is chosen by the chat_background action check or falls
	 * to the inbox style.
	 */
	public final void showNotification(Intent resultIntent, String title, String msg) {
		showNotificationWithImage(resultIntent, title, msg, null);
	}


	/**
	 * Showing notification with image
	 */
	public final void showNotificationWithImage(Intent resultIntent, String title, String message,
										   String imageUrl) {




		// Built from the package name and the numeric raw resource id; the same URI goes on the
		// builder and, on Android O and later, on the channel, whose sound is the one the system
		// plays there.
		android.net.Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + R.raw.order_alert);



		// A null or empty message posts nothing, and since this runs first the intent's flags are
		// left untouched in that case.
		if (TextUtils.isEmpty(message))
			return;

		// CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target activity to
		// the top instead of stacking a new one.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Request code 0 on every call means a new PendingIntent for an equal intent supersedes
		// the previous one's extras: UPDATE_CURRENT with the mutability flag Android S and later
		// require, CANCEL_CURRENT before that.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(
				context,
				0,
				resultIntent,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT);


		// This channel id must match the channel created below on Android O and later, or the
		// system does not show the notification there.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder( context,  "com.valmedor.tarot.card.reading.numerology");

		if (!TextUtils.isEmpty(imageUrl)) {
			// An image URL that is not a valid web URL shows no notification
			if (imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {

				Bitmap iconLargeBitmap = null;
				if (!TextUtils.isEmpty(imageUrl)) {
					HttpURLConnection connection = null;
					try {
						// The image is downloaded synchronously, so this method must be called off
						// the main thread; an IOException leaves the bitmap null, as does a stream
						// BitmapFactory cannot decode.
						connection = (HttpURLConnection) new URL(imageUrl).openConnection();
						connection.setDoInput(true);
						connection.connect();
						try (InputStream input = connection.getInputStream()) {
							iconLargeBitmap = BitmapFactory.decodeStream(input);
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Runs on success and failure alike, after try-with-resources has already
						// closed the input stream.
						if (connection != null)
							connection.disconnect();
					}
				}

				if (iconLargeBitmap != null ) {

					final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
					bigPictureStyle.setBigContentTitle(title);
					// fromHtml strips markup for the expanded summary, while setContentText below
					// receives the raw message.
					bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
					bigPictureStyle.bigPicture(iconLargeBitmap);
					mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
					mBuilder.setTicker(title);
					mBuilder.setWhen(0);
					mBuilder.setAutoCancel(true);
					mBuilder.setContentTitle(title);
					mBuilder.setContentIntent(resultPendingIntent);
					mBuilder.setSound(notificationSound);
					mBuilder.setStyle(bigPictureStyle);
					mBuilder.setWhen(getDefaultTimestamp());
					mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
					mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_stat_ic_notification));
					mBuilder.setContentText( message);
					Notification notification = mBuilder.build();
					NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

					// Creating a channel whose id already exists does not replace its sound, so
					// whichever path creates it first fixes the sound users hear.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						String NOTIFICATION_CHANNEL_ID = "com.valmedor.tarot.card.reading.numerology";

						AudioAttributes audioAttributes = new AudioAttributes.Builder()
								.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
								.setUsage(AudioAttributes.USAGE_ALARM)
								.build();
						NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "com.valmedor.tarot.card.reading.numerology",
								NotificationManager.IMPORTANCE_HIGH);
						notificationChannel.setSound(notificationSound, audioAttributes);
						notificationManager.createNotificationChannel(notificationChannel);
					}

					// Id 101 is shared with the chat_background path, so each replaces a visible
					// notification posted by the other.
					notificationManager.notify(101, notification);
				}
				else {
					// A failed or undecodable download still notifies, falling back to the inbox
					// style on the same builder.
					showInboxStyleNotification(mBuilder, title, message, resultPendingIntent, notificationSound);
				}
			}
		}
		else if (resultIntent.getAction() != null && resultIntent.getAction().equalsIgnoreCase("chat_background")) {

			// setOngoing keeps this notification from being swiped away, while setAutoCancel still
			// removes it when tapped.
			final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.setBigContentTitle(title);
			bigTextStyle.setSummaryText(Html.fromHtml(message).toString());
			mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
			mBuilder.setTicker(title);
			mBuilder.setAutoCancel(true);
			mBuilder.setOngoing(true);
			mBuilder.setContentTitle(title);
			mBuilder.setContentIntent(resultPendingIntent);
			mBuilder.setSound(notificationSound);
			mBuilder.setStyle(bigTextStyle);
			mBuilder.setWhen(getDefaultTimestamp());
			mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_stat_ic_notification));
			mBuilder.setContentText(message);
			Notification notification = mBuilder.build();
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String NOTIFICATION_CHANNEL_ID = "com.valmedor.tarot.card.reading.numerology";

				AudioAttributes audioAttributes = new AudioAttributes.Builder()
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
						.setUsage(AudioAttributes.USAGE_ALARM)
						.build();
				NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "com.valmedor.tarot.card.reading.numerology",
						NotificationManager.IMPORTANCE_HIGH);
				notificationChannel.setSound(notificationSound, audioAttributes);
				notificationManager.createNotificationChannel(notificationChannel);
			}

			notificationManager.notify(101, notification);
		}
		else {
			// Reached with no image URL and any action other than chat_background, including a
			// null action.
			showInboxStyleNotification(mBuilder, title, message, resultPendingIntent, notificationSound);
		}




	}




	/**
	 * Adds the message as a single inbox line on the caller's builder, uses the launcher icon as
	 * the large icon and default priority, and on Android O and later creates the shared channel
	 * with default importance. It posts under id 123, apart from the other two shapes. A null
	 * message adds no line, but the content text is still set to null.
	 */
	public final void showInboxStyleNotification(NotificationCompat.Builder mBuilder,
											String title, String message, PendingIntent resultPendingIntent, Uri notificationSound) {
		final NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

		if (message != null)
			inboxStyle.addLine(message);

		mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
		mBuilder.setTicker(title);
		mBuilder.setAutoCancel(true);
		mBuilder.setContentTitle(title);
		mBuilder.setContentIntent(resultPendingIntent);
		mBuilder.setSound(notificationSound);
		mBuilder.setStyle(inboxStyle);
		mBuilder.setWhen(getDefaultTimestamp());
		mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.ic_launcher));
		mBuilder.setContentText(message);
		mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);



		// send notification
		Notification notification = mBuilder.build();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String NOTIFICATION_CHANNEL_ID = "com.valmedor.tarot.card.reading.numerology";

			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_ALARM)
					.build();
			NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "com.valmedor.tarot.card.reading.numerology",
					NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setSound(notificationSound, audioAttributes);
			notificationManager.createNotificationChannel(notificationChannel);
		}

		notificationManager.notify(123, notification);


	}

}
