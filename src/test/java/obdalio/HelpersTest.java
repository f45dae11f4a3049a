/*
 * Checks each small obdalio helper once against the Robolectric application. The helpers are typed
 * values in the package-named SharedPreferences, a per-character shift and its inverse, status bar
 * colour, typeface setters for single views and arrays, the media scanner broadcast, and PLog's
 * numbered error tags. font and tagNumber read back what Robolectric's shadows recorded.
 */
package obdalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import obdalio.decoration.PSetTypeface;
import obdalio.extra.PLog;
import obdalio.picture.PGalleryUpdate;
import obdalio.preference.PSharedPreference;
import obdalio.secure.PEncryptDecrypt;
import obdalio.statusbar.PStatusBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The small obdalio helpers, one test per class. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pSharedPreferenceStoresEachTypeInThePackagePreferences() {
		long now = System.currentTimeMillis();
		PSharedPreference.setBoolean(app, "b", true);
		PSharedPreference.setString(app, "s", "text");
		PSharedPreference.setInteger(app, "i", 42);
		PSharedPreference.setFloat(app, "f", 1.5f);
		PSharedPreference.setLong(app, "l", now);
		// Reading the preferences file named after the package proves where PSharedPreference
		// writes.
		SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
		assertEquals(now, prefs.getLong("l", 0));
		assertEquals("text", prefs.getString("s", null));

		assertTrue(PSharedPreference.getBoolean(app, "b", false));
		assertEquals("text", PSharedPreference.getString(app, "s", null));
		assertEquals(42, PSharedPreference.getInteger(app, "i", 0));
		assertEquals(1.5f, PSharedPreference.getFloat(app, "f", 0f), 0f);
		assertEquals(now, PSharedPreference.getLong(app, "l", 0));

		// For every type, a missing key returns the default passed in.
		assertFalse(PSharedPreference.getBoolean(app, "none", false));
		assertEquals("def", PSharedPreference.getString(app, "none", "def"));
		assertEquals(7, PSharedPreference.getInteger(app, "none", 7));
		assertEquals(2.5f, PSharedPreference.getFloat(app, "none", 2.5f), 0f);
		assertEquals(9L, PSharedPreference.getLong(app, "none", 9L));
	}

	@Test
	public void pEncryptDecryptShiftsByTheKeyAndBack() {
		// Each character moves up by the key in its code: a→b, b→c, c→d, and z→{ because { follows
		// z, with no wrap to the alphabet's start.
		assertEquals("bcd{", PEncryptDecrypt.Encrypt("abcz", 1));
		// Decryption with the same key restores the text, comma and space included.
		assertEquals("Hello, World", PEncryptDecrypt.Decryption(PEncryptDecrypt.Encrypt("Hello, World", 5), 5));
	}

	@Test
	public void pStatusBarChangeColorSetsTheStatusBarColour() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PStatusBar.changeColor(activity.getWindow(), Color.RED);
		assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
	}

	private static String font(TextView view) {
		// The shadow Typeface's family name is the font file name given to the setter, which is
		// what the asserts compare.
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void pSetTypefaceSettersPutTheFontOnEveryView() {
		TextView text = new TextView(app);
		TextView[] texts = { new TextView(app), new TextView(app) };
		Button button = new Button(app);
		Button[] buttons = { new Button(app), new Button(app) };
		PSetTypeface.setTextView(app, text, "font1.ttf");
		PSetTypeface.setTextViewBulk(app, texts, "font2.ttf");
		PSetTypeface.setButton(app, button, "font3.ttf");
		PSetTypeface.setButtonBulk(app, buttons, "font4.ttf");
		assertEquals("font1.ttf", font(text));
		assertEquals("font2.ttf", font(texts[0]));
		assertEquals("font2.ttf", font(texts[1]));
		assertEquals("font3.ttf", font(button));
		assertEquals("font4.ttf", font(buttons[0]));
		assertEquals("font4.ttf", font(buttons[1]));
	}

	@Test
	public void pGalleryUpdateSendsTheMediaScanBroadcast() {
		String path = "/sdcard/Photoeditor/photo.jpg";
		PGalleryUpdate.UpdatewithMediaScanner(app, path);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The most recent broadcast is the one this call sent.
		Intent scan = sent.get(sent.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File(path)), scan.getData());
	}

	/**
	 * Returns the number after the "log" prefix of the ERROR entry carrying msg; tag "log12" gives
	 * 12.
	 */
	private static int tagNumber(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (msg.equals(item.msg) && item.type == Log.ERROR && item.tag.startsWith("log")) {
				return Integer.parseInt(item.tag.substring(3));
			}
		}
		// Throwing fails the test when the message was never logged.
		throw new AssertionError("not logged: " + msg);
	}

	@Test
	public void pLogPrintLogsUnderNumberedTagsInOrder() {
		PLog.print("first");
		PLog.print("second");
		PLog.print("third");
		// The first number is not fixed; only the rise of one per call is checked.
		int first = tagNumber("first");
		assertEquals(first + 1, tagNumber("second"));
		assertEquals(first + 2, tagNumber("third"));
	}
}
