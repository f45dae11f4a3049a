/*
 * Starts a new Activity from the given Context; the second method also finishes the current
 * screen, so its Context must be an Activity.
 */
package obdalio.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PIntent {

	public static void goNewScreen(Context _myactivity, Class _nextclass) {

		Intent gonext = new Intent(_myactivity, _nextclass);
		_myactivity.startActivity(gonext);
	}

	public static void goNewScreenwithFinishedThis(Context _myactivity,
			Class _nextclass) {
		Intent gonext = new Intent(_myactivity, _nextclass);
		_myactivity.startActivity(gonext);
		((Activity) _myactivity).finish();
	}

}
