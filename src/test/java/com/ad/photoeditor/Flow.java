package com.ad.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/** Drives the app as a user does: the home screen, then a feature button. */
public final class Flow {

	/** Starts the home screen. */
	public static MainActivity home() {
		// The slideshow's fade in and fade out restart each other for ever: with the Choreographer
		// unpaused, idling the main looper would follow that loop without end.
		ShadowChoreographer.setPaused(true);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Grants storage, taps the home button buttonId and starts the screen it asks for. */
	public static <T extends Activity> T open(int buttonId, Class<T> screen) {
		MainActivity home = home();
		shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		home.findViewById(buttonId).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
