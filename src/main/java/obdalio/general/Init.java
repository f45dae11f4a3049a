/*
 * Stores an Activity in a static field when constructed, then looks up views in it by id through
 * static helpers that cast the result to the requested widget type. An instance must be created
 * before any helper is called, and each new instance replaces the activity for every caller.
 */
package obdalio.general;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Init {
    static Activity activity;

    public Init(Activity activity) {
        Init.activity = activity;
    }

    /**
     * Each fvbd method returns the view with the given id in the activity. The parameter is not
     * used; the caller assigns the result.
     */
    public static Button fvbdBtn(Button btn, int id) {
        // The cast fails if the id names a different widget type.
        return (Button) activity.findViewById(id);
    }

    public static TextView fvbdTxt(TextView txt, int id) {
        return (TextView) activity.findViewById(id);
    }

    public static ImageView fvbdImg(ImageView img, int id) {
        return (ImageView) activity.findViewById(id);
    }

    public static ImageButton fvbdImgBtn(ImageButton imgBtn, int id) {
        return (ImageButton) activity.findViewById(id);
    }

    public static LinearLayout fvbdLL(LinearLayout linearLayout, int id) {
        return (LinearLayout) activity.findViewById(id);
    }

    public static RelativeLayout fvbdRL(RelativeLayout relativeLayout, int id) {
        return (RelativeLayout) activity.findViewById(id);
    }
}
