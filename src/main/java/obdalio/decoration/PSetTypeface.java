/*
 * Loads a font from the app's assets by file name and applies it to one or more TextViews or
 * Buttons. Every call creates a new Typeface and stores it in the shared static field, overwriting
 * the last one.
 */
package obdalio.decoration;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

public class PSetTypeface {

	public static Typeface typeface;
	//SETS TYPEFACE FOR TEXTVIEWS
	public static void setTextView(Context context, TextView t,String fontName){
		 // fontName is a path inside assets; a missing file makes creation fail.
		 typeface= Typeface.createFromAsset(context.getAssets(), fontName);
		t.setTypeface(typeface);
	}
	
	//SETS TYPEFACE FOR TEXTVIEWS IN BULK
	public static void setTextViewBulk(Context context, TextView [] t,String fontName){
		 typeface= Typeface.createFromAsset(context.getAssets(), fontName);
			// One Typeface is shared by all elements, and an empty array only loads it.
			for (int i=0;i< t.length;i++){		
				t[i].setTypeface(typeface);
			}
	}
	//SETS TYPEFACE FOR BUTTONS
	public static void setButton(Context context, Button b,String fontName){
		 typeface= Typeface.createFromAsset(context.getAssets(), fontName);
		b.setTypeface(typeface);
	}
	
	//SETS TYPEFACE FOR BUTTONS IN BULK
	public static void setButtonBulk(Context context, Button [] b,String fontName){
		 typeface= Typeface.createFromAsset(context.getAssets(), fontName);
			for (int i=0;i< b.length;i++){		
				b[i].setTypeface(typeface);
			}
	}
}
