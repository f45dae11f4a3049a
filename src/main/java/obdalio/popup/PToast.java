/*
 * Shows a toast: either a standard short one, or one built from a caller's layout whose given
 * TextView carries the text.
 */
package obdalio.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class PToast {

	 public static void showCustom(Context context,  int res,  int txt, String text, boolean isLong, int gravity){
		 View layout =  LayoutInflater.from(context).inflate(res, null);
			
		    TextView textV = (TextView) layout.findViewById(txt);
		 
		    textV.setText(text);

		    Toast toast = new Toast(context);
		        // The caller's gravity places it, shifted 30 pixels on the y axis.
		        toast.setGravity(gravity,0, 30);
		    toast.setDuration(isLong?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
		    toast.setView(layout);
		    toast.show();
	 }
	 
		public static void showT(Context context, String message){
	    	
	    	Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	    	
	    
	    }
}
