/*
 * Sets the status bar color on Android 5.0 (Lollipop) and later; older versions have no such call,
 * so the status and navigation bars are made translucent instead.
 */
package obdalio.statusbar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class PStatusBar {

	@SuppressLint("NewApi")
	public static void changeColor(Window _w, int _color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			_w.setStatusBarColor(_color);
		} else {
			_w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

}
