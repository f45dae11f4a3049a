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

    /**
     * Stores the activity in a static field, so all static lookups use the most recently
     * constructed instance.
     */
    public Init(Activity activity) {
        Init.activity = activity;
    }

    /**
     * The lookup is assigned to the parameter copy only, so the caller's variable does not change.
     * The same is true for every fvbd method.
     */
    public static void fvbdBtn(Button btn, int id) {
        btn = (Button) activity.findViewById(id);
    }

    public static void fvbdTxt(TextView txt, int id) {
        txt = (TextView) activity.findViewById(id);
    }

    public static void fvbdImg(ImageView img, int id) {
        img = (ImageView) activity.findViewById(id);
    }

    public static void fvbdImgBtn(ImageButton imgBtn, int id) {
        imgBtn = (ImageButton) activity.findViewById(id);
    }

    public static void fvbdLL(LinearLayout linearLayout, int id) {
        linearLayout = (LinearLayout) activity.findViewById(id);
    }

    public static void fvbdRL(RelativeLayout relativeLayout, int id) {
        relativeLayout = (RelativeLayout) activity.findViewById(id);
    }
}
