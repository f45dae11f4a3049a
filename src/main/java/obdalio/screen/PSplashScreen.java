/*
 * Waits a given number of milliseconds on a background thread, then opens the next Activity and
 * finishes the calling one.
 */
package obdalio.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PSplashScreen {

	public static Thread ptimer;

	public static void StartSplashScreen(final Context _mycontext,
			final Class _nextClass, final int durationInMilliSecond) {

		ptimer = new Thread() {

			@Override
			public void run() {
				try {

					sleep(durationInMilliSecond);

				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} finally {
					// Runs in finally, so an interrupted sleep still moves on to the next screen.
					Intent myact = new Intent(_mycontext, _nextClass);
					_mycontext.startActivity(myact);
					((Activity) _mycontext).finish();
				}
			}

		};
		ptimer.start();
	}

}
