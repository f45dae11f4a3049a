/*
 * Runs the Effect screen, opened from home button imageButton4, whose picker opens at once. The
 * tests check the picked photo's size and overlay choice, save, share, a document URI answer, and
 * closing on cancel. effectOnPickedPhoto gives the shared start: screen open and photo picked.
 */
package com.renrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ad.photoeditor.Flow;
import com.ad.photoeditor.Gallery;
import com.ad.photoeditor.R;
import com.jalvadex.HeightWidth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Effects: a picked photo under one of 22 overlays, saved or shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {

	/** Effects on the home screen: the picker opens at once and is answered with a photo. */
	private static Effect effectOnPickedPhoto() {
		Effect effect = Flow.open(R.id.imageButton4, Effect.class);
		Flow.pick(effect, Activity.RESULT_OK);
		return effect;
	}

	@Test
	public void overlayLiesOnThePickedPhoto() {
		Effect effect = effectOnPickedPhoto();
		ImageView photo = effect.findViewById(R.id.image_View);
		// Width and height both equal HeightWidth.getW(), so the photo is shown as a square that
		// wide.
		assertEquals(HeightWidth.getW(), ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
		assertEquals(HeightWidth.getW(), ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

		ImageView overlay = effect.findViewById(R.id.effect_View);
		effect.findViewById(R.id.ef1).performClick();
		// Same-resource drawables share a ConstantState, so this proves ef1 shows overlay_1 and,
		// below, ef7 shows overlay_7.
		assertSame(effect.getDrawable(R.drawable.overlay_1).getConstantState(), overlay.getDrawable().getConstantState());
		effect.findViewById(R.id.ef7).performClick();
		assertSame(effect.getDrawable(R.drawable.overlay_7).getConstantState(), overlay.getDrawable().getConstantState());
		// After ef7 the overlay view is at alpha 0.4, within 0.001.
		assertEquals(0.4f, overlay.getAlpha(), 0.001f);
	}

	@Test
	public void saveWritesTheEditedPhoto() throws Exception {
		Effect effect = effectOnPickedPhoto();
		// ef3 chooses an overlay before saving, and the saved file must not be empty.
		effect.findViewById(R.id.ef3).performClick();
		long since = System.currentTimeMillis();
		effect.findViewById(R.id.btn_save).performClick();
		assertTrue(Flow.saved(effect, since).length() > 0);
	}

	@Test
	public void shareOffersTheEditedPhoto() throws Exception {
		Effect effect = effectOnPickedPhoto();
		long since = System.currentTimeMillis();
		effect.findViewById(R.id.btn_share).performClick();
		Flow.shared(effect, since);
		Flow.shareFails(effect);
	}

	@Test
	public void photoFromADocumentIsShown() {
		Effect effect = Flow.open(R.id.imageButton4, Effect.class);
		// The picker answers with a document URI from Gallery.document(), and the photo must still
		// load as a bitmap.
		Flow.answer(effect, Activity.RESULT_OK, new Intent().setData(Gallery.document()));
		assertTrue(((ImageView) effect.findViewById(R.id.image_View)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void leavingThePickerOrCancelClosesTheScreen() {
		Effect effect = Flow.open(R.id.imageButton4, Effect.class);
		// Leaving the picker with RESULT_CANCELED closes Effect at once; the cancel button below
		// closes it after a pick.
		Flow.pick(effect, Activity.RESULT_CANCELED);
		assertTrue(effect.isFinishing());

		effect = effectOnPickedPhoto();
		effect.findViewById(R.id.btn_cancel).performClick();
		assertTrue(effect.isFinishing());
	}
}
