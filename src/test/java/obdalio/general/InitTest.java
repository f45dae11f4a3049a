/*
 * Builds an activity whose content holds one view of each of six types with ids 100 to 105, then
 * constructs Init on it. Each static fvbd lookup must return the very view with its id, even with
 * null as the first argument.
 */
package obdalio.general;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

	@Test
	public void fvbdMethodsReturnTheActivitysViews() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View[] views = { new Button(activity), new TextView(activity), new ImageView(activity),
				new ImageButton(activity), new LinearLayout(activity), new RelativeLayout(activity) };
		LinearLayout root = new LinearLayout(activity);
		for (int i = 0; i < views.length; i++) {
			// Ids are given by position, so views[i] has id 100 + i.
			views[i].setId(100 + i);
			root.addView(views[i]);
		}
		activity.setContentView(root);
		// The Init instance is dropped; the static lookups below rely only on it having been built
		// on this activity.
		new Init(activity);
		assertSame(views[0], Init.fvbdBtn(null, 100));
		assertSame(views[1], Init.fvbdTxt(null, 101));
		assertSame(views[2], Init.fvbdImg(null, 102));
		assertSame(views[3], Init.fvbdImgBtn(null, 103));
		assertSame(views[4], Init.fvbdLL(null, 104));
		assertSame(views[5], Init.fvbdRL(null, 105));
	}
}
