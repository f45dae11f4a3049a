package com.ad.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.jalvadex.ProcessD;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: the home screen, then a feature button. */
public final class Flow {

	/** Starts the home screen. */
	public static MainActivity home() {
		// The slideshow's fade in and fade out restart each other for ever: with the Choreographer
		// unpaused, idling the main looper would follow that loop without end.
		ShadowChoreographer.setPaused(true);
		// setup takes the activity through create, start and resume, so its views and listeners
		// exist.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Grants storage, taps the home button buttonId and returns the intent it starts. */
	public static Intent tap(int buttonId) {
		MainActivity home = home();
		// Granted before the tap, so the button starts its screen instead of the permission
		// request.
		shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		home.findViewById(buttonId).performClick();
		// Takes the intent off the shadow's list, so the next call sees the following one.
		return shadowOf(home).getNextStartedActivity();
	}

	/** Taps the home button buttonId and starts the screen it asks for. */
	public static <T extends Activity> T open(int buttonId, Class<T> screen) {
		return start(screen, tap(buttonId));
	}

	/** Starts the screen that intent asks for, as the activity before it did. */
	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Answers the screen's last request for a result, as the app it asked would. */
	public static void answer(Activity activity, int resultCode, Intent data) {
		ShadowActivity shadow = shadowOf(activity);
		// Takes the latest request, and Robolectric routes the answer to onActivityResult with
		// that request's code.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
		idle();
	}

	/** Answers the screen's image picker: the gallery's image when OK, nothing otherwise. */
	public static void pick(Activity activity, int resultCode) {
		// Only peeks, so answer can still take the request. The chooser carries the picker intent
		// in EXTRA_INTENT.
		Intent asked = shadowOf(activity).peekNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
		assertEquals("image/*", asked.getType());
		Uri image = Gallery.picked();
		// A picker that is backed out of returns no data, as this null does.
		answer(activity, resultCode, resultCode == Activity.RESULT_OK ? new Intent().setData(image) : null);
	}

	/**
	 * Checks what saving tells the user (the toast, the media scan of the file, the progress
	 * dialog closing) and returns the one PNG saved in the app's folder since that time, named by
	 * the time.
	 */
	public static File saved(Activity activity, long since) throws InterruptedException {
		File saved = null;
		for (File file : new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles()) {
			String name = file.getName();
			assertTrue(name, name.endsWith(".png"));
			// Drops the four characters of ".png". For example, "12345.png" gives 12345; a name
			// that is not a number fails the test.
			long time = Long.parseLong(name.substring(0, name.length() - 4));
			if (time >= since) {
				// Exactly one file may be newer than since; a second one fails here.
				assertNull(saved);
				assertTrue(time <= System.currentTimeMillis());
				saved = file;
			}
		}
		assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The media scan must be the last broadcast, so nothing may be broadcast after it.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
		progressCloses();
		return saved;
	}

	private static void progressCloses() throws InterruptedException {
		// Waits up to 60 rounds of 50 ms, about 3 seconds, for the dialog to close.
		for (int i = 0; i < 60 && ProcessD.pd.isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertFalse(ProcessD.pd.isShowing());
	}

	/** Shares with the app's folder gone: the user is told so, and nothing is shared or scanned. */
	public static void shareFails(Activity activity) throws InterruptedException {
		File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
		for (File file : folder.listFiles()) {
			// The folder must be empty before File.delete can remove it.
			assertTrue(file.delete());
		}
		assertTrue(folder.delete());
		// Compared with assertSame afterwards to show the failed share started no activity.
		Intent before = shadowOf(activity).peekNextStartedActivity();
		int broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents().size();
		activity.findViewById(R.id.btn_share).performClick();
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		assertEquals(broadcasts, shadowOf(activity.getApplication()).getBroadcastIntents().size());
		assertSame(before, shadowOf(activity).peekNextStartedActivity());
		progressCloses();
	}

	/** Checks saving as saved does, and that a share chooser offers the saved PNG. */
	public static void shared(Activity activity, long since) throws InterruptedException {
		File saved = saved(activity, since);
		Intent send = chosen(activity);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Returns the intent that a chooser started by the activity offers. */
	public static Intent chosen(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Runs the main looper's posted work. The Choreographer is paused, so the clock moves on by a
	 * few frames: a window waiting for its layout holds back the messages posted after it.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
}
