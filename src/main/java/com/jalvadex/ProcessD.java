/*
 * Shows and hides a spinner progress dialog kept in one static field; each showDialog call
 * replaces the reference, so hide dismisses only the most recent dialog.
 */
package com.jalvadex;

import android.app.ProgressDialog;
import android.content.Context;

public class ProcessD {

	public static ProgressDialog pd;
	public static void showDialog(Context context) {
		pd = new ProgressDialog(context);
		pd.setTitle("Please Wait");
		pd.setMessage("Processing...");
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setIcon(android.R.drawable.ic_lock_idle_low_battery);
		pd.show();
	}

	public static void hide() {
		// Does nothing before any showDialog call or once the dialog is already closed.
		if (pd != null) {
			if (pd.isShowing()) {
				pd.dismiss();
			}
		}
	}
}
