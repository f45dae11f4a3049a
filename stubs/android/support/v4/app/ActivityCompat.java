// Small stand-in for the support library's ActivityCompat, which no reachable registry serves:
// only the member this project calls, handing on to the framework.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		// Always calls the framework method; the support class first checks for API 23 or later.
		activity.requestPermissions(permissions, requestCode);
	}
}
