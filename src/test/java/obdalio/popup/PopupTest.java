/*
 * Checks PDialog and PToast through Robolectric's dialog and toast records. showSimple shows a
 * title, a message and two buttons that call one listener. showCustom inflates a layout and puts
 * the title in the given TextView. showT shows a short toast, and showCustom toasts take their
 * duration and gravity from the arguments.
 */
package obdalio.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** PDialog and PToast. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void pDialogShowSimpleShowsTextsAndButtonsCallingTheListener() {
		List<Integer> clicks = new ArrayList<>();
		// The listener records which button was pressed, so the click order can be compared at the
		// end.
		PDialog.showSimple(activity, (d, which) -> clicks.add(which), "Title", "Message", "Yes", "No");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE };
		String[] labels = { "Yes", "No" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(labels[i], dialog.getButton(buttons[i]).getText().toString());
			dialog.getButton(buttons[i]).performClick();
			// A button click reaches the listener through a message on the paused main looper,
			// which runs only when idled.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
	}

	@Test
	public void pDialogShowCustomPutsTheTitleIntoTheLayoutsTextView() {
		// The layout needs only a TextView with the given id; edt in gettext takes the title.
		PDialog.showCustom(activity, (d, which) -> {}, R.layout.gettext, R.id.edt, "Title", "Yes", "No");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		TextView title = shadowOf(dialog).getView().findViewById(R.id.edt);
		assertEquals("Title", title.getText().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void pToastShowTShowsAShortToast() {
		PToast.showT(activity, "Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void pToastShowCustomShowsTheLayoutWithDurationAndGravity() {
		int[] gravities = { Gravity.TOP, Gravity.BOTTOM };
		int[] durations = { Toast.LENGTH_LONG, Toast.LENGTH_SHORT };
		for (int i = 0; i < 2; i++) {
			// The fifth argument picks the length: i = 0 passes true with TOP and expects
			// LENGTH_LONG, i = 1 passes false with BOTTOM and expects LENGTH_SHORT.
			PToast.showCustom(activity, R.layout.gettext, R.id.edt, "Text" + i, i == 0, gravities[i]);
			Toast toast = ShadowToast.getLatestToast();
			assertEquals("Text" + i, ((TextView) toast.getView().findViewById(R.id.edt)).getText().toString());
			assertEquals(durations[i], toast.getDuration());
			// The gravity read back equals the one passed, with no other bits added.
			assertEquals(gravities[i], toast.getGravity());
		}
	}
}
