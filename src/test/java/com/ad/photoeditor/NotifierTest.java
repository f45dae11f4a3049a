/*
 * Checks that Notifier, given a RemoteViews layout, posts exactly one notification under the id it
 * was passed. The notification must use that layout, be marked ongoing, and sit on a
 * low-importance channel whose id is the channel name argument.
 */
package com.ad.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifierTest {

	@Test
	public void remoteViewNotificationIsOngoingOnALowChannel() {
		Context context = RuntimeEnvironment.getApplication();
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.main_page);
		// With these arguments the asserts below expect id 7, the main_page layout and a channel
		// named "Player".
		Notifier.createNotificationwithRemoteViewLayout(context, new Intent(context, MainActivity.class), views,
				R.mipmap.ic_launcher, true, "Player", "Title", "Text", 7);
		NotificationManager system = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager manager = shadowOf(system);
		Notification note = manager.getNotification(7);
		assertEquals(1, manager.getAllNotifications().size());
		assertEquals(R.layout.main_page, note.contentView.getLayoutId());
		// FLAG_ONGOING_EVENT is one bit among the flags, so it is masked out rather than compared,
		// and other flags may also be set.
		assertTrue((note.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals("Player", note.getChannelId());
		// The channel is looked up on the NotificationManager itself, so the call must have
		// created the channel, not only named it on the notification.
		assertEquals(NotificationManager.IMPORTANCE_LOW, system.getNotificationChannel("Player").getImportance());
	}
}
