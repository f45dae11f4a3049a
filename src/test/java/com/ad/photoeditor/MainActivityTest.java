/*
 * Checks the home screen: what it shows at start, how its slideshow advances when its animations
 * are driven by hand, that each feature button waits for the storage permission before opening its
 * screen, and the intents from share and rate.
 */
package com.ad.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.jalvadex.HeightWidth;
import com.jalvadex.IsCamera;
import com.lorratix.single.Single;
import com.renrenix.Effect;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home screen: start, slideshow, the storage permission gate, share and rate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Runs the slideshow view's current animation from its first to its last frame. */
	private static void play(View view) {
		Animation animation = view.getAnimation();
		long now = AnimationUtils.currentAnimationTimeMillis();
		// Asking for the transformation at the start time and again one duration later carries the
		// animation through its start and end, firing its listener callbacks, which is what
		// advances the slideshow while the Choreographer is paused.
		animation.getTransformation(now, new Transformation());
		animation.getTransformation(now + animation.getDuration(), new Transformation());
	}

	private static int slide(MainActivity home) {
		// The drawable resource the slideshow's current image was built from.
		return shadowOf(home.slideshow.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsHeaderSlideshowAndRecordsScreenSize() {
		MainActivity home = Flow.home();
		TextView header = home.findViewById(R.id.header);
		assertEquals(home.getString(R.string.app_name), header.getText().toString());
		assertEquals("font12.ttf", shadowOf(header.getTypeface()).getFontDescription().getFamilyName());
		DisplayMetrics metrics = home.getResources().getDisplayMetrics();
		// HeightWidth holds the display size recorded at start; Single sizes its square frame from
		// this width.
		assertEquals(metrics.widthPixels, HeightWidth.getW());
		assertEquals(metrics.heightPixels, HeightWidth.getH());

		// The last show_0 checks the wrap from show_5 back to the first slide.
		int[] slides = { R.drawable.show_0, R.drawable.show_1, R.drawable.show_2, R.drawable.show_3,
				R.drawable.show_4, R.drawable.show_5, R.drawable.show_0 };
		assertEquals(slides[0], slide(home));
		// The first animation leaves show_0 in place; after that each fade-out still shows the old
		// slide and each fade-in shows the next.
		play(home.slideshow);
		assertEquals(slides[0], slide(home));
		for (int i = 1; i < slides.length; i++) {
			play(home.slideshow); // fade out
			assertEquals(slides[i - 1], slide(home));
			play(home.slideshow); // fade in of the next slide
			assertEquals(slides[i], slide(home));
		}
	}

	@Test
	public void featureButtonsAskForStorageFirst() {
		int[] buttons = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton4, R.id.imageButton3 };
		for (int button : buttons) {
			MainActivity denied = Flow.home();
			ShadowActivity shadow = shadowOf(denied);
			denied.findViewById(button).performClick();
			assertEquals(100, shadow.getLastRequestedPermission().requestCode);
			// Without the permission the only activity started is the system's permission request,
			// with request code 100.
			assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
			assertNull(shadow.getNextStartedActivity());
		}

		MainActivity home = Flow.home();
		ShadowActivity shadow = shadowOf(home);
		shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Class<?>[] screens = { Choose_Grid.class, Single.class, Effect.class, Single.class };
		boolean[] camera = { false, false, false, true };
		// Set to true first, so the gallery button must clear the flag itself for the check below
		// to pass.
		IsCamera.setCameraStart(true);
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
			if (screens[i] == Single.class) {
				assertEquals(camera[i], IsCamera.getCameraStart());
			}
		}
		// After the granted taps the app folder, where saved PNGs are written, exists.
		assertTrue(new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_name)).isDirectory());
	}

	@Test
	public void shareOpensChooserWithTheText() {
		MainActivity home = Flow.home();
		home.findViewById(R.id.imageButton5).performClick();
		Intent send = Flow.chosen(home);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only part of the text is checked: that it names Photoeditor.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Photoeditor"));
	}

	@Test
	public void rateOpensTheStorePage() {
		MainActivity home = Flow.home();
		home.findViewById(R.id.imageButton6).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The market link with the package id is the first intent started, and the home screen
		// stays open.
		assertEquals("market://details?id=com.ad.photoeditor", store.getDataString());
		assertFalse(home.isFinishing());
	}
}
