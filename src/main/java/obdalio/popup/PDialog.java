/*
 * Builds and shows an alert dialog with a title and positive and negative buttons. It carries
 * either a plain message or a custom layout whose given TextView shows the title. Builders and
 * dialogs are kept in static fields that each call replaces.
 */
package obdalio.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class PDialog {

	 static boolean status=false;
	public static AlertDialog sd;
	public static AlertDialog.Builder sb;
	public static AlertDialog cd;
	public static AlertDialog.Builder cb;
	public static void showSimple(Context context, DialogInterface.OnClickListener listener, String title, String msg,String postive,String negative){
		
		sb  = new AlertDialog.Builder(context);
		 sb.setTitle(title);
		 sb.setMessage(msg);
		 // Both buttons share one listener, which tells them apart by its which argument.
		 sb.setPositiveButton(postive,listener);
		 sb.setNegativeButton(negative,listener);
		 sd = sb.create();
	      sd.show();
	}
	
public static void showCustom(Context context,DialogInterface.OnClickListener listener,int dialogLayout,int textView, String title, String postive,String negative ){
		
		
		View dialogView = LayoutInflater.from(context).inflate(dialogLayout, null);
		
		
	cb = new AlertDialog.Builder(context);
		// textView is an id inside dialogLayout.
		TextView titleView=(TextView)dialogView.findViewById(textView);
		titleView.setText(title);
		cb.setView(dialogView);
	
		cb.setPositiveButton(postive,listener);
		cb.setNegativeButton(negative, listener);
		cd = cb.create();
	      cd.show();
	}
}
