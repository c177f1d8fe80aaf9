/*
 * Builds and posts Android notifications through one lazily created shared instance. The setters
 * forward to a single NotificationCompat builder that is kept across calls, so values set earlier
 * carry into later builds. createBigPicNotification fills a layout found by resource name and
 * passes it to createCustomNotification, which builds and posts. showNotificationA builds a
 * Notification directly, bypassing the builder, and opens a URL when tapped. Both posting paths
 * end in notifyNotification, which posts under the current id and then increments it, so each post
 * adds a new notification instead of replacing the last.
 */
package com.melronor.dong.baidupush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.lang.reflect.Field;

public class NotificationUtil {

	private static NotificationUtil notificationUtil = null;

	/**
	 * This is the context from the first getInstance call, used for resources, the package name
	 * and every PendingIntent.
	 */
	private Context mContext;

	private NotificationManager nm;

	/**
	 * Starts at 1 and grows by one after every post, giving each notification its own id.
	 */
	private int notificationId = 1;

	private NotificationCompat.Builder cBuilder;

	/**
	 * Taken once when the instance is built; each content intent adds the notification id to it, so
	 * every post gets its own PendingIntent and extras.
	 */
	int requestCode = (int) SystemClock.uptimeMillis();

	/**
	 * Holds the last notification built; each create or show method overwrites it before posting.
	 */
	private Notification notification;

	private NotificationUtil(Context context) {
		this.mContext = context;
		this.nm = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.cBuilder = new NotificationCompat.Builder(mContext);
	}

	/**
	 * A context passed on any later call is ignored once the instance exists.
	 */
	public static NotificationUtil getInstance(Context context) {
		if (notificationUtil == null) {
			notificationUtil = new NotificationUtil(context);
		}
		return notificationUtil;
	}

	public void setSmallIcon(int resource) {
		this.cBuilder.setSmallIcon(resource);
	}

	public void setTicker(String tickerText) {
		this.cBuilder.setTicker(tickerText);
	}

	public void setContentTitle(String contentTitle) {
		this.cBuilder.setContentTitle(contentTitle);
	}

	public void setContentText(String contentText) {
		this.cBuilder.setContentText(contentText);
	}

	public void setAutoCancle(boolean autoCancel) {
		this.cBuilder.setAutoCancel(autoCancel);
	}

	public void setDefaults(int defaults) {
		this.cBuilder.setDefaults(defaults);
	}

	/**
	 * The request code is offset by the id the next post will use. If requestCode is 5000 and
	 * notificationId is 3, this uses 5003, and after that post the next intent uses 5004.
	 */
	public void setContentIntent(Intent intentHome) {
		PendingIntent pIntent = PendingIntent.getActivity(mContext,
				requestCode + notificationId, intentHome, 0);
		this.cBuilder.setContentIntent(pIntent);
	}

	public void createCustomNotification(RemoteViews remoteViews,
			Intent intentHome, int small) {
		this.cBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

		// The content intent is set before posting, so its request code matches the id that
		// notifyNotification is about to use.
		setContentIntent(intentHome);
		this.cBuilder.setContent(remoteViews);
		setSmallIcon(small);

		this.cBuilder.setOngoing(true);
		this.cBuilder.setAutoCancel(true);

		this.cBuilder.setDefaults(Notification.DEFAULT_ALL);

		this.notification = this.cBuilder.build();
		// Auto-cancel is added to the built notification's flags as well as being set on the
		// builder.
		this.notification.flags |= Notification.FLAG_AUTO_CANCEL;
		this.notification.contentView = remoteViews;

		notifyNotification();
	}

	public void createBigPicNotification(Intent intentHome, int small,
			Bitmap bitmap) {
		Resources resource = mContext.getResources();
		String pkgName = mContext.getPackageName();
		// Layout and view ids are looked up by name at run time, so the app must ship a layout
		// named notification_big_picture that contains a view named ivBigPicture.
		RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(),
				resource.getIdentifier("notification_big_picture", "layout",
						pkgName));

		remoteViews.setImageViewBitmap(
				resource.getIdentifier("ivBigPicture", "id", pkgName), bitmap);

		createCustomNotification(remoteViews, intentHome, small);
	}

	public void showNotificationA(String title, String text, String url,
			Bitmap contentImage) {

		long when = System.currentTimeMillis();

		int iconResource = mContext.getResources().getIdentifier("icon",
				"drawable", mContext.getPackageName());

		// getIdentifier returns 0 when no drawable named icon exists, and in that case the system
		// chat icon is used.
		if (iconResource != 0) {
			this.notification = new Notification(iconResource, "", when);
		} else {
			this.notification = new Notification(
					android.R.drawable.stat_notify_chat, "", when);
		}
		this.notification.flags |= Notification.FLAG_AUTO_CANCEL;
		this.notification.flags |= Notification.FLAG_NO_CLEAR;
		this.notification.defaults = Notification.DEFAULT_ALL;

		Intent notificationIntent = new Intent();
		notificationIntent.setAction(Intent.ACTION_VIEW);
		notificationIntent.setData(Uri.parse(url));
		// Every URL notification uses request code 0 here, unlike setContentIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, 0);

		this.notification.contentIntent = contentIntent;
		this.notification.setLatestEventInfo(mContext, title, text,
				contentIntent);

		// Put the bitmap into the icon view of the system's default notification layout
		try {
			// The id of the icon view in the platform's internal layout is read by reflection; if
			// any step throws, the trace is printed and the notification is still posted without
			// the image.
			Field field = Class.forName("com.android.internal.R$id").getField(
					"icon");
			field.setAccessible(true);
			int id = field.getInt(null);

			if (this.notification.contentView != null && contentImage != null) {
				this.notification.contentView.setImageViewBitmap(id,
						contentImage);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		notifyNotification();

	}

	/**
	 * Must run after this.notification has been built, because it posts whatever that field holds.
	 */
	private void notifyNotification() {
		nm.notify(this.notificationId, this.notification);
		this.notificationId++;
	}
}
