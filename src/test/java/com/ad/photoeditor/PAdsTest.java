/*
 * Feeds PAds.showJson hand-built server answers and checks the three outcomes. Answer "1" with
 * version "1.0" gives a promo dialog on the home screen's Back press. Answer "0" with "1.3" gives
 * an update notification. Version "2.0" gives a toast, a store visit and a finished home screen.
 * answer and own build the JSON text, and promo runs a promo until its dialog shows and returns
 * the dialog's content column for the click tests. PAds keeps static state (isDialogReady,
 * adDialog) between calls, so tests wait on it or reset it.
 */
package com.ad.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;

import obdalio.preference.PSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** The promo server's answer: promo dialog, update notification and forced update. */
@RunWith(RobolectricTestRunner.class)
public class PAdsTest {

	/**
	 * The image is a bundled drawable reached through an android.resource URI, so the promo image
	 * loads from the app itself.
	 */
	private static final String IMAGE = "android.resource://com.ad.photoeditor/" + R.drawable.show_1;

	/** An answer holding one record per {target, isShow, version, package}. */
	private static String answer(String[]... records) {
		StringBuilder json = new StringBuilder("{\"json\":[");
		for (String[] r : records) {
			// The prefix {"json":[ is 9 characters, so a length above 9 means a record is already
			// in and a comma must come first; two records give {"json":[{...},{...}]}.
			json.append(json.length() > 9 ? "," : "").append("{\"TARGET_PACKAGE\":\"").append(r[0])
					.append("\",\"NAME\":\"Promo\",\"DES\":\"Try it\",\"PACKAGE\":\"").append(r[3])
					.append("\",\"IMAGE\":\"").append(IMAGE).append("\",\"ISSHOW\":\"").append(r[1])
					.append("\",\"VERSION\":\"").append(r[2]).append("\"}");
		}
		return json.append("]}").toString();
	}

	/**
	 * Wraps one record whose target is this app's own package; a record for another package
	 * changes nothing (first case of the last test).
	 */
	private static String own(String isShow, String version, String pack) {
		return answer(new String[] { "com.ad.photoeditor", isShow, version, pack });
	}

	/** Hands a promo for pack to the home screen, waits for its image and presses Back. */
	private static LinearLayout promo(MainActivity home, String pack) throws InterruptedException {
		// isShow "1" with version "1.0" is the combination that leads to the promo dialog.
		PAds.showJson(own("1", "1.0", pack), home, home);
		// The dialog becomes ready asynchronously, so each round both sleeps the test thread 20 ms
		// and advances the paused main looper, for at most 100 rounds before the assert fails.
		for (int i = 0; i < 100 && !PAds.isDialogReady; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(PAds.isDialogReady);
		// Back is where the prepared dialog appears, and the home screen must stay open instead of
		// finishing.
		home.onBackPressed();
		assertFalse(home.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// While the promo dialog is showing, showAppDialog is expected to answer false.
		assertFalse(PAds.showAppDialog());
		// The dialog's view is a ScrollView around one LinearLayout. The tests use its children by
		// index: 0 dismisses without opening anything, 1 is the name, 2 the image, 3 the
		// description and 4 the link.
		return (LinearLayout) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
	}

	@Test
	public void promoDialogShowsOnBackAndItsLinksOpenTheirPages() throws Exception {
		MainActivity home = Flow.home();
		LinearLayout box = promo(home, "com.example.other");
		assertEquals("Promo", ((TextView) box.getChildAt(1)).getText().toString());
		assertTrue(((ImageView) box.getChildAt(2)).getDrawable() != null);
		assertEquals("Try it", ((TextView) box.getChildAt(3)).getText().toString());
		TextView link = (TextView) box.getChildAt(4);
		assertEquals("obdalio_lib.otf", shadowOf(link.getTypeface()).getFontDescription().getFamilyName());
		box.getChildAt(0).performClick();
		assertFalse(PAds.adDialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		promo(home, "com.example.other").getChildAt(4).performClick();
		assertFalse(PAds.adDialog.isShowing());
		assertEquals("market://details?id=com.example.other", shadowOf(home).getNextStartedActivity().getDataString());

		// A value that is already a web address is opened as given.
		promo(home, "http://example.com/app").getChildAt(4).performClick();
		assertFalse(PAds.adDialog.isShowing());
		assertEquals("http://example.com/app", shadowOf(home).getNextStartedActivity().getDataString());
		Flow.idle();
	}

	@Test
	public void linkWithoutAStoreAppOpensTheStoreWebPage() throws Exception {
		MainActivity home = Flow.home();
		String page = "https://play.google.com/store/apps/details?id=com.example.other";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		shadowOf(home.getApplication()).checkActivities(true);
		promo(home, "com.example.other").getChildAt(4).performClick();
		assertEquals(page, shadowOf(home).getNextStartedActivity().getDataString());
		Flow.idle();
	}

	@Test
	public void sameMajorVersionPostsUpdateNotification() {
		MainActivity home = Flow.home();
		// ISREQUPDATE is set first so the test can see the notification path clear it.
		PSharedPreference.setBoolean(home, "ISREQUPDATE", true);
		// isShow "0" skips the promo, and version 1.3 leads to notification id 0 rather than a
		// forced update.
		PAds.showJson(own("0", "1.3", "x"), home, home);
		NotificationManager system = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager manager = shadowOf(system);
		Notification note = manager.getNotification(0);
		assertEquals(home.getString(R.string.app_name), note.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Update to Version 1.3", note.extras.getString(Notification.EXTRA_SUB_TEXT));
		assertEquals("My_Channel", note.getChannelId());
		assertEquals(NotificationManager.IMPORTANCE_DEFAULT, system.getNotificationChannel("My_Channel").getImportance());
		// The served version is remembered under VER, and the pending-update flag is cleared.
		assertEquals("1.3", PSharedPreference.getString(home, "VER", null));
		assertFalse(PSharedPreference.getBoolean(home, "ISREQUPDATE", true));
		assertFalse(home.isFinishing());
	}

	@Test
	public void newMajorVersionForcesTheUpdate() {
		MainActivity home = Flow.home();
		// Version 2.0 forces the update, with no preference set beforehand.
		PAds.showJson(own("0", "2.0", "x"), home, home);
		assertEquals("Please Update App", ShadowToast.getTextOfLatestToast());
		assertTrue(PSharedPreference.getBoolean(home, "ISREQUPDATE", false));
		assertEquals("market://details?id=com.ad.photoeditor", shadowOf(home).getNextStartedActivity().getDataString());
		assertTrue(home.isFinishing());
	}

	@Test
	public void answersWithoutAPromoForThisAppChangeNothing() {
		// Four answers that must leave everything untouched: a record for another package, isShow
		// "0" with "1.0", a body that is not JSON, and isShow "1" with version "2".
		String[] answers = { answer(new String[] { "com.example.other", "1", "9.0", "x" }), own("0", "1.0", "x"),
				"<html>busy</html>", own("1", "2", "x") };
		for (String json : answers) {
			MainActivity home = Flow.home();
			// adDialog is static and may hold a dialog from an earlier answer, so it is cleared to
			// tell whether this answer made one.
			PAds.adDialog = null;
			PAds.showJson(json, home, home);
			Flow.idle();
			assertNull(json, PAds.adDialog);
			assertFalse(json, PAds.isDialogReady);
			assertFalse(json, PSharedPreference.getBoolean(home, "ISREQUPDATE", false));
			assertNull(json, shadowOf(home).getNextStartedActivity());
			assertFalse(json, home.isFinishing());
		}
	}
}
