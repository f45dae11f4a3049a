/*
 * Runs the Single editing screen on a picked or captured photo through Flow's helpers. The
 * Stickers, GetText and Font screens are each started from Single and finished, and their choice
 * is checked through the static Single.img_stickers, TF.TextName, TF.FontName and TF.tf. leave
 * clicks a button, pauses Single and builds the started screen from Single's recorded intent. Each
 * choice is asserted after Single is resumed. Save and share are checked by Flow against a time
 * taken just before the click.
 */
package com.lorratix.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.photoeditor.Flow;
import com.ad.photoeditor.R;
import com.jalvadex.Font;
import com.jalvadex.GetText;
import com.jalvadex.Stickers;
import com.jalvadex.TF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Single photo editing and capture and edit: Single with Stickers, GetText and Font. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleTest {

	/** Single on the home screen, its picker answered with a photo. */
	private static ActivityController<Single> singleOnPickedPhoto() {
		// Single starts from the intent Flow.tap gives for the home button imageButton2, and
		// Flow.pick answers its picker with RESULT_OK.
		ActivityController<Single> single = Robolectric.buildActivity(Single.class, Flow.tap(R.id.imageButton2)).setup();
		Flow.pick(single.get(), Activity.RESULT_OK);
		assertNotNull(((ImageView) single.get().findViewById(R.id.image_View)).getDrawable());
		return single;
	}

	/** Taps the button, which leaves Single for the screen it starts. */
	private static <T extends Activity> T leave(ActivityController<Single> single, int button, Class<T> screen) {
		single.get().findViewById(button).performClick();
		// Pausing Single as the platform would when another screen opens lets the later resume run
		// Single's onResume.
		single.pause();
		return Flow.start(screen, shadowOf(single.get()).getNextStartedActivity());
	}

	@Test
	public void pickedPhotoTakesStickerTextAndFont() {
		ActivityController<Single> single = singleOnPickedPhoto();
		Stickers stickers = leave(single, R.id.btn_sticker, Stickers.class);
		GridView grid = stickers.findViewById(R.id.GridView1);
		assertEquals(6, grid.getAdapter().getCount());
		// Position 2 is the third sticker and the expected drawable is sticker_3, so positions map
		// to drawables numbered from 1.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertTrue(stickers.isFinishing());
		single.resume();
		// Drawables loaded from the same resource share one ConstantState, so comparing those
		// proves which resource is shown.
		assertSame(single.get().getDrawable(R.drawable.sticker_3).getConstantState(), Single.img_stickers.getDrawable().getConstantState());

		GetText getText = leave(single, R.id.btn_text, GetText.class);
		((EditText) getText.findViewById(R.id.edt)).setText("Hello");
		getText.findViewById(R.id.save).performClick();
		assertTrue(getText.isFinishing());
		single.resume();
		TextView text = single.get().findViewById(R.id.text_View);
		assertEquals("Hello", text.getText().toString());

		Font font = leave(single, R.id.btn_font, Font.class);
		font.findViewById(R.id.textView5).performClick();
		assertTrue(font.isFinishing());
		// Tapping textView5 stores font5.ttf in the static TF.FontName, and the resumed Single
		// shows the static TF.tf.
		assertEquals("font5.ttf", TF.FontName);
		single.resume();
		assertSame(TF.tf, text.getTypeface());
	}

	@Test
	public void emptyTextIsNotTaken() {
		// No photo is picked here; only the text screen is used.
		ActivityController<Single> single = Robolectric.buildActivity(Single.class, Flow.tap(R.id.imageButton2)).setup();
		// TF.TextName is static and may hold text from another test, so its earlier value is kept
		// for comparison.
		String before = TF.TextName;
		GetText getText = leave(single, R.id.btn_text, GetText.class);
		// Saving with the field left empty must neither change TF.TextName nor close GetText.
		getText.findViewById(R.id.save).performClick();
		assertEquals(before, TF.TextName);
		assertTrue(!getText.isFinishing());
	}

	@Test
	public void capturedPhotoIsEditedAndCancelledCaptureCloses() {
		Single single = Flow.open(R.id.imageButton3, Single.class);
		// imageButton3 opens Single in capture mode, which first asks for the camera with
		// ACTION_IMAGE_CAPTURE.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(single).peekNextStartedActivityForResult().intent.getAction());
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// The camera answer carries the bitmap in the "data" extra, and that same bitmap object
		// must end up on screen.
		Flow.answer(single, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertSame(photo, ((BitmapDrawable) ((ImageView) single.findViewById(R.id.image_View)).getDrawable()).getBitmap());
		assertTrue(!single.isFinishing());

		single = Flow.open(R.id.imageButton3, Single.class);
		// A cancelled capture closes Single instead of leaving it empty.
		Flow.answer(single, Activity.RESULT_CANCELED, null);
		assertTrue(single.isFinishing());
	}

	@Test
	public void saveAndShareTheEditedPhoto() throws Exception {
		Single single = singleOnPickedPhoto().get();
		// Flow.saved and Flow.shared get the time from just before the click to judge what the
		// click produced.
		long since = System.currentTimeMillis();
		single.findViewById(R.id.btn_save).performClick();
		Flow.saved(single, since);

		// Sleeping 2 ms separates the share's start time from the save's.
		Thread.sleep(2);
		since = System.currentTimeMillis();
		single.findViewById(R.id.btn_share).performClick();
		Flow.shared(single, since);
		Flow.shareFails(single);
	}
}
