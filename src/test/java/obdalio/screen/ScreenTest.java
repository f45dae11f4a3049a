/*
 * Checks PIntent's two ways to start another screen, one leaving the caller open and one finishing
 * it. Also checks that PSplashScreen starts the next screen only after its delay, on the static
 * ptimer thread, and then finishes the caller.
 */
package obdalio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ad.photoeditor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PIntent and PSplashScreen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private String next() {
		// Class name of the component this activity last started; a NullPointerException follows
		// if nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void pIntentGoNewScreenStartsTheNextScreen() {
		PIntent.goNewScreen(activity, MainActivity.class);
		assertEquals(MainActivity.class.getName(), next());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pIntentGoNewScreenwithFinishedThisAlsoFinishesTheCaller() {
		PIntent.goNewScreenwithFinishedThis(activity, MainActivity.class);
		assertEquals(MainActivity.class.getName(), next());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pSplashScreenStartsTheNextScreenAfterTheDelayAndFinishes() throws InterruptedException {
		long start = System.nanoTime();
		PSplashScreen.StartSplashScreen(activity, MainActivity.class, 300);
		// Right after the call nothing has started and the caller is still open, so the delay does
		// not block the caller.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		// Joining ptimer waits out the delay; 300 ms is 300_000_000 ns in the elapsed check, which
		// shows the start was not early.
		PSplashScreen.ptimer.join();
		assertTrue(System.nanoTime() - start >= 300_000_000L);
		assertEquals(MainActivity.class.getName(), next());
		assertTrue(activity.isFinishing());
	}
}
