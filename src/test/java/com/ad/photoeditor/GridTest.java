/*
 * Drives collage grids end to end: each test opens Choose_Grid from the home screen, taps a grid
 * choice and starts the MainPage that choice asks for. Cells are then filled through the Gallery
 * picker, cleared, recoloured, saved or shared, and layouts are compared by a structural string
 * rather than by pixels.
 */
package com.ad.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorratix.grids.Five_grid;
import com.lorratix.grids.Four_grid;
import com.lorratix.grids.Three_grid;
import com.lorratix.grids.Two_grid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Collage grids: Choose_Grid, MainPage and its four grid fragments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {
	/**
	 * Indexed by cell number minus one: the helpers take cells counted from 1, so cell 3 means
	 * FrameLayout3, placeholder f3 and btn_del3.
	 */
	static final int[] CELLS = { R.id.FrameLayout1, R.id.FrameLayout2, R.id.FrameLayout3, R.id.FrameLayout4, R.id.FrameLayout5 };
	static final int[] PLACEHOLDERS = { R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5 };
	static final int[] DELETES = { R.id.btn_del1, R.id.btn_del2, R.id.btn_del3, R.id.btn_del4, R.id.btn_del5 };

	/** Grid on the home screen, then the Choose_Grid cell choice, then the MainPage it opens. */
	private static MainPage grid(int choice) {
		Choose_Grid chooser = Flow.open(R.id.imageButton1, Choose_Grid.class);
		chooser.findViewById(choice).performClick();
		MainPage page = Flow.start(MainPage.class, shadowOf(chooser).getNextStartedActivity());
		// Flow.start has already idled once; this second pass runs work queued during the first,
		// before the test inspects the page.
		Flow.idle();
		return page;
	}

	private static TouchImageView photo(Activity page, int cell) {
		ViewGroup frame = page.findViewById(CELLS[cell - 1]);
		// Returns the first TouchImageView child; null means the cell holds no photo, which the
		// delete and cancel tests rely on.
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i) instanceof TouchImageView) {
				return (TouchImageView) frame.getChildAt(i);
			}
		}
		return null;
	}

	/** Taps the cell and answers the image picker it opens. */
	private static void pick(MainPage page, int cell, int resultCode) {
		page.findViewById(CELLS[cell - 1]).performClick();
		// Checked between tap and answer: the cell hides its placeholder as soon as it asks for a
		// photo, before any result arrives.
		assertEquals(View.INVISIBLE, page.findViewById(PLACEHOLDERS[cell - 1]).getVisibility());
		Flow.pick(page, resultCode);
	}

	private static int colour(View view) {
		// Holds only for views whose background is a plain colour; any other drawable makes the
		// cast fail.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/** The views' classes, orientations and weights, to tell one layout from another. */
	private static String shape(View view) {
		String s = view.getClass().getSimpleName();
		if (view instanceof LinearLayout) {
			s += ((LinearLayout) view).getOrientation();
		}
		if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			s += "/" + ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
		}
		// Recurses into every group except frames with an id, the cells, so what a cell holds
		// stays out of the string; a vertical LinearLayout of weight 1 with two weight-1 cells
		// gives LinearLayout1/1.0(FrameLayout/1.0,FrameLayout/1.0,).
		if (view instanceof ViewGroup && !(view instanceof FrameLayout && view.getId() != View.NO_ID)) {
			s += "(";
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				s += shape(((ViewGroup) view).getChildAt(i)) + ",";
			}
			s += ")";
		}
		return s;
	}

	@Test
	public void eachChoiceOpensItsFragmentLayoutCellsAndDeleteButtons() {
		Choose_Grid chooser = Flow.open(R.id.imageButton1, Choose_Grid.class);
		String[] rows = { "t", "r", "f", "i" };
		Class<?>[] fragments = { Two_grid.class, Three_grid.class, Four_grid.class, Five_grid.class };
		String[] layouts = { "two_grid_horizontal", "two_grid_vertical", "two_grid_angle", "two_grid_1_2_vertical",
				"two_grid_1_2_horizontal", "two_grid_2_1_horizontal", "three_grid_horizontal", "three_grid_style2",
				"three_grid_style3", "three_grid_style4", "three_grid_style5", "three_grid_style6" };
		for (int row = 0; row < 4; row++) {
			for (int column = 1; column <= 6; column++) {
				// Looks ids up by name, so row 1 column 5 taps imageView35 and must send the grid
				// extra r5.
				chooser.findViewById(chooser.getResources().getIdentifier("imageView" + (row + 2) + column, "id", chooser.getPackageName())).performClick();
				Intent intent = shadowOf(chooser).getNextStartedActivity();
				assertEquals(rows[row] + column, intent.getStringExtra("grid"));
				MainPage page = Flow.start(MainPage.class, intent);
				Flow.idle();
				Fragment fragment = page.getFragmentManager().findFragmentById(R.id.mainFrame);
				assertEquals(fragments[row], fragment.getClass());
				// Two- and three-cell layouts come from the table, row 1 column 5 giving index 10,
				// three_grid_style5; four and five cells follow a numbered name pattern.
				String layout = row < 2 ? layouts[row * 6 + column - 1]
						: (row == 2 ? "four_grid_style" : "five_grid_theme") + column;
				// A fresh inflation of the expected layout, compared with the fragment's view by
				// shape only.
				View expected = LayoutInflater.from(page).inflate(page.getResources().getIdentifier(layout, "layout", page.getPackageName()), null);
				assertEquals(layout, shape(expected), shape(fragment.getView()));
				for (int cell = 0; cell < 5; cell++) {
					// Row r has r+2 cells: only those frames exist, and all five delete buttons
					// are found but only those are shown.
					boolean present = cell < row + 2;
					assertEquals(present, page.findViewById(CELLS[cell]) != null);
					assertEquals(present, page.findViewById(DELETES[cell]).getVisibility() == View.VISIBLE);
				}
			}
		}
	}

	@Test
	public void pickedPhotoFillsTheCellAndDeleteEmptiesIt() {
		MainPage page = grid(R.id.imageView21);
		pick(page, 1, Activity.RESULT_OK);
		assertNotNull(photo(page, 1).getDrawable());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.f1).getVisibility());

		// Delete removes the photo view itself, turns the cell black and brings its placeholder
		// back.
		page.findViewById(R.id.btn_del1).performClick();
		assertNull(photo(page, 1));
		assertEquals(Color.BLACK, colour(page.findViewById(R.id.FrameLayout1)));
		assertEquals(View.VISIBLE, page.findViewById(R.id.f1).getVisibility());
	}

	@Test
	public void pickedPhotoGoesToTheCellThatAsked() {
		MainPage page = grid(R.id.imageView51);
		// Only cell 4 of the five-cell grid gets a photo, so the result goes to the cell whose tap
		// started the request.
		pick(page, 4, Activity.RESULT_OK);
		for (int cell = 1; cell <= 5; cell++) {
			assertEquals(cell == 4, photo(page, cell) != null);
		}
	}

	@Test
	public void cellTakesADocumentAndThenAnotherPick() {
		for (int choice : new int[] { R.id.imageView21, R.id.imageView31, R.id.imageView41, R.id.imageView51 }) {
			MainPage page = grid(choice);
			page.findViewById(CELLS[0]).performClick();
			// Answered directly with a document Uri, which has a name but no _data column; the
			// following pick shows the cell still accepts another photo.
			Flow.answer(page, Activity.RESULT_OK, new Intent().setData(Gallery.document()));
			assertNotNull(photo(page, 1).getDrawable());

			pick(page, 1, Activity.RESULT_OK);
			assertNotNull(photo(page, 1).getDrawable());
		}
	}

	@Test
	public void cancelledPickBringsThePlaceholderBack() {
		MainPage page = grid(R.id.imageView31);
		pick(page, 2, Activity.RESULT_CANCELED);
		assertNull(photo(page, 2));
		assertEquals(View.VISIBLE, page.findViewById(R.id.f2).getVisibility());
	}

	private static ViewGroup swatches(MainPage page) {
		page.findViewById(R.id.btn_bg).performClick();
		// The colour dialog's view is a scroll container whose first child holds the swatches in
		// order.
		ViewGroup scroll = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		return (ViewGroup) scroll.getChildAt(0);
	}

	@Test
	public void backgroundTakesTheColourChosenWithOk() {
		MainPage page = grid(R.id.imageView41);
		View background = page.findViewById(R.id.mainBg);
		swatches(page).getChildAt(4).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Flow.idle();
		// Swatch 4 is expected to give hue 120 at full saturation and value.
		int chosen = Color.HSVToColor(new float[] { 120f, 1f, 1f });
		assertEquals(chosen, colour(background));

		ViewGroup again = swatches(page);
		// Reopening marks the applied swatch as selected; picking another and then pressing Cancel
		// must leave the background unchanged.
		assertTrue(again.getChildAt(4).isSelected());
		again.getChildAt(7).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Flow.idle();
		assertEquals(chosen, colour(background));
	}

	@Test
	public void saveWritesTheCollageAsPng() throws Exception {
		MainPage page = grid(R.id.imageView22);
		long since = System.currentTimeMillis();
		page.findViewById(R.id.btn_save).performClick();
		assertTrue(Flow.saved(page, since).length() > 0);
	}

	@Test
	public void shareOffersTheSavedCollage() throws Exception {
		MainPage page = grid(R.id.imageView23);
		long since = System.currentTimeMillis();
		page.findViewById(R.id.btn_share).performClick();
		Flow.shared(page, since);
		// Runs after a successful share on the same page, removing the app folder so the next
		// write fails.
		Flow.shareFails(page);
	}

	@Test
	public void cancelAndBackCloseThePage() {
		MainPage page = grid(R.id.imageView24);
		page.findViewById(R.id.btn_cancel).performClick();
		assertTrue(page.isFinishing());
		// A fresh page, since the first is already finishing.
		page = grid(R.id.imageView24);
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}
}
