/*
 * Checks ProcessD's static progress dialog. showDialog shows a spinner titled "Please Wait" and
 * keeps it in ProcessD.pd, and hide dismisses it. hide is also expected to do nothing harmful when
 * pd is null or already dismissed.
 */
package com.jalvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProcessDTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void showDialogShowsThePleaseWaitSpinner() {
		ProcessD.showDialog(activity);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertSame(ProcessD.pd, dialog);
		assertTrue(dialog.isShowing());
		assertEquals("Please Wait", shadowOf(dialog).getTitle().toString());
		assertEquals(ProgressDialog.STYLE_SPINNER, shadowOf(dialog).getProgressStyle());
	}

	@Test
	public void hideDismissesTheDialogAndDoesNothingWhenNoneIsShown() {
		// pd is static and may still hold another test's dialog, so it is cleared to try hide with
		// nothing shown.
		ProcessD.pd = null;
		ProcessD.hide();
		ProcessD.showDialog(activity);
		ProcessD.hide();
		assertFalse(ProcessD.pd.isShowing());
		assertTrue(shadowOf(ProcessD.pd).hasBeenDismissed());
		// A second hide on the already dismissed dialog must not throw.
		ProcessD.hide();
	}
}
