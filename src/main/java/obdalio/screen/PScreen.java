package obdalio.screen;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class PScreen {

	// Call before setContentView: no title bar and the full-screen window flag.
	public static void FullScreen(Activity activity) {
		// Throws if the activity's content has already been set.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
