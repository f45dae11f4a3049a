package obdalio.default_package;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PRateShareETC {

	//-----------------shares a text through a chooser----------------//
	public static void share(Context context, String text) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		// A chooser is shown every time, even when the user has a default app for sending text.
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	//-----------------opens this app's store page----------------//
	// Falls back to the store's web page when no store app takes the market link.
	public static void rate(Context context) {
		String appPackageName = context.getPackageName();
		try {
			// Only a store app handles the market scheme. Without one, startActivity throws
			// ActivityNotFoundException.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException e) {
			// Same package name, as a web page any browser can open.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
}
