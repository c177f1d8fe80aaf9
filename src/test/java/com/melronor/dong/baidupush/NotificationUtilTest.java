/*
 * Runs NotificationUtil against Robolectric's notification manager shadow and checks the three
 * kinds of notification it posts: URL notifications from showNotificationA, a big-picture one and
 * a custom RemoteViews one. The shadow records posts by id and the test reads them back as ids 1
 * through 4, so the calls must stay in this order.
 */
package com.melronor.dong.baidupush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {
	// One method: the singleton keeps the first Context; Robolectric gives each method a new one.
	@Test
	public void postsUrlBigPictureAndCustomNotifications() {
		Context app = RuntimeEnvironment.getApplication();
		// The shadow's size and getNotification read back what NotificationUtil posted.
		ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
		NotificationUtil util = NotificationUtil.getInstance(app);

		util.showNotificationA("Title", "Text", "http://localhost/a", null);
		// The second URL post must get a new id rather than replace the first, which is why size
		// is 2 and URL b sits under id 2.
		util.showNotificationA("Title", "Text", "http://localhost/b", null);
		assertEquals(2, nm.size());
		Notification url = nm.getNotification(1);
		assertEquals("http://localhost/b", shadowOf(nm.getNotification(2).contentIntent).getSavedIntent().getDataString());
		assertEquals("Title", url.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Text", url.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		int flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
		// Masking with both flags checks that each one is set while ignoring any others.
		assertEquals(flags, url.flags & flags);
		assertEquals(Notification.DEFAULT_ALL, url.defaults);
		assertEquals(android.R.drawable.stat_notify_chat, url.icon);
		// getSavedIntent unwraps the PendingIntent so that its action and data can be compared.
		Intent opened = shadowOf(url.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://localhost/a", opened.getDataString());

		Intent home = new Intent("home");
		util.createBigPicNotification(home, android.R.drawable.ic_dialog_info,
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		Notification big = nm.getNotification(3);
		// getIdentifier returns 0 when no such layout exists, so the next assertion proves the
		// resource is packaged.
		int layout = app.getResources().getIdentifier("notification_big_picture", "layout", app.getPackageName());
		assertNotEquals(0, layout);
		assertEquals(layout, big.contentView.getLayoutId());
		assertEquals(Notification.FLAG_ONGOING_EVENT, big.flags & Notification.FLAG_ONGOING_EVENT);
		assertEquals(Notification.PRIORITY_MAX, big.priority);
		assertEquals("home", shadowOf(big.contentIntent).getSavedIntent().getAction());

		// Title and ticker are set before the notification is created, and the assertions below
		// expect it to carry both.
		util.setContentTitle("Custom");
		util.setTicker("Tick");
		RemoteViews views = new RemoteViews(app.getPackageName(), layout);
		util.createCustomNotification(views, new Intent("home").putExtra("n", 2), android.R.drawable.ic_dialog_info);
		Notification custom = nm.getNotification(4);
		assertSame(views, custom.contentView);
		assertEquals("Tick", custom.tickerText.toString());
		// Extra n equal to 2 reaching the content intent shows that the passed Intent's extras are
		// kept.
		assertEquals(2, shadowOf(custom.contentIntent).getSavedIntent().getIntExtra("n", 0));
		assertEquals("Custom", custom.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}
}
