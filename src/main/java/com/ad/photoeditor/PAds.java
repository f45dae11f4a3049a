/*
 * Fetches a promotion list for this app from a web service, checks the installed version against
 * it and may show a promotional dialog. loadAds posts the package name through a shared Volley
 * queue; showJson walks the returned "json" array, and for an entry whose TARGET_PACKAGE matches
 * this app it compares major versions, storing an update flag and posting an update notification
 * or toast. An entry marked ISSHOW "1" makes showDialog build a dialog whose image loads through
 * Picasso. Once the image arrives the dialog is shown at once, or left for showAppDialog when
 * automatic showing is off. All state is static, so each call overwrites what the previous one
 * stored.
 */
package com.ad.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import obdalio.default_package.PRateShareETC;
import obdalio.extra.PLog;
import obdalio.preference.PSharedPreference;

public class PAds{
	/**
	 * Hold the entry most recently read; after the loop they keep the entry the loop stopped on,
	 * either the shown one or the last.
	 */
	public static String TARGET_PACKAGE,NAME,DESC,PACKAGE,IMAGE,ISSHOW,VERSION;
	/**
	 * Set true once an entry has parsed and false on any exception; the finally block in showJson
	 * acts only when it is true.
	 */
	static boolean isValidJSON=false;
	static AlertDialog adDialog;
	static AlertDialog.Builder dialogBuilder;
	/**
	 * True from a successful image load until the dialog is shown or the image fails.
	 */
	public static boolean isDialogReady=false;
	static boolean isShowWhenReady =true;// Helping to Automatic Show dialog for simple
	/** The one request queue, made on first use, so that no call leaves dispatcher threads behind. */
	static RequestQueue requestQueue;
	/**
	 * Readiness is cleared and the auto-show choice stored before the request, so a dialog from an
	 * earlier call is not treated as ready for this one.
	 */
	public static void loadAds(final Activity activity, final Context context, boolean isShowWhenready){
		isDialogReady =false;
		isShowWhenReady =isShowWhenready;
		// Failures are ignored, so nothing becomes ready if the request fails.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://promo-server.example/webservice_files/appview_for_ads.php",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.e("Response",""+response);
					  // Volley delivers responses on the main thread, so the parsing and any
					  // dialog work run there.
					  showJson(response,context,activity);

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}){
			@Override
			protected Map<String, String> getParams() {
				// Creating Map String Params.
				Map<String, String> params = new HashMap<String, String>();
				// Adding All values to Params.
				params.put("PACKAGE",context.getPackageName());
				return params;
			}
		};

		requestQueue.add(stringRequest);

	}

	public static void showJson(String response,Context context,Activity activity){
		// getting json
		try {

			JSONObject obj = new JSONObject(response);
			// Expects an object holding a "json" array whose entries carry every key read below; a
			// missing key throws, which ends the loop and clears isValidJSON.
			JSONArray jarray = obj.getJSONArray("json");

			for(int i=0;i<jarray.length();i++)
			{

				TARGET_PACKAGE=jarray.getJSONObject(i).getString("TARGET_PACKAGE");
				NAME=jarray.getJSONObject(i).getString("NAME");
                DESC=jarray.getJSONObject(i).getString("DES");
				PACKAGE=jarray.getJSONObject(i).getString("PACKAGE");
                IMAGE=jarray.getJSONObject(i).getString("IMAGE");
				ISSHOW=jarray.getJSONObject(i).getString("ISSHOW");
				VERSION=jarray.getJSONObject(i).getString("VERSION");

				// Quote characters are removed before the value is used as the image Uri.
				IMAGE=IMAGE.replace("\"","");
				isValidJSON=true;

				// The version check runs only for entries aimed at this app; other entries only
				// overwrite the static fields.
				if(TARGET_PACKAGE.equals(context.getPackageName()))
				{
					PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					String PackageInstalledVer = pInfo.versionName;

					String appMajorVersion=null;
					// The major version is the text before the first dot, e.g. "2.3" gives "2";
					// with no dot it stays null and the comparison below fails, counting as a
					// mismatch.
					if(PackageInstalledVer .contains("."))
					{
						appMajorVersion=PackageInstalledVer .substring(0, PackageInstalledVer .indexOf("."));
					}

					// A server version without a dot makes indexOf return -1 and substring throw,
					// which clears isValidJSON in the catch.
					String webMajorVersion=VERSION.substring(0, VERSION.indexOf("."));

					if(webMajorVersion.equals(appMajorVersion))
					{

						PSharedPreference.setBoolean(context,"ISREQUPDATE",false);
						PSharedPreference.setString(context,"VER",VERSION);
						// The major versions match here, so an exact mismatch such as installed
						// "2.3" against server "2.5" only posts a notification opening the store
						// page; request code 0 makes each new notice replace the previous one.
						if(!PackageInstalledVer.equals(VERSION))
						{
							final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
							Uri uri = Uri.parse("market://details?id=" + appPackageName);
							Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
							Notifier.createNotificationSimple(context,goToMarket,R.mipmap.ic_launcher,false,"My_Channel",context.getResources().getString(R.string.app_name),"Update to Version "+VERSION,0);
						}
					}
					else
					{
						Log.e("vERSION","WEB="+VERSION+"  app="+PackageInstalledVer);
						Toast.makeText(context, "Please Update App", Toast.LENGTH_SHORT).show();

						// Stored in preferences and read back in the finally block below.
						PSharedPreference.setBoolean(context,"ISREQUPDATE",true);
					}

				}


				if(ISSHOW.equals("1")&&TARGET_PACKAGE.equals(context.getPackageName()))
				{
					showDialog(context,NAME,DESC,PACKAGE,IMAGE);
					// Stops at the first shown entry for this app, so later entries cannot replace
					// its dialog or the static fields.
					break;
				}
				else if(!ISSHOW.equals("1")&&TARGET_PACKAGE.equals(context.getPackageName()))
				{
					PLog.print("Disable");
				}
			}

		} catch (Exception e) {
			isValidJSON =false;
		}
		finally {
			if(isValidJSON){
				Log.e("Json = ","Ready");
				// This reads the stored flag, so when no entry matches this package a value saved
				// by an earlier call still applies; context must then be an Activity, since it is
				// cast in order to finish it.
				if(PSharedPreference.getBoolean(context,"ISREQUPDATE",false))
				{
					PRateShareETC.rate(context);
					((Activity) context).finish();
				}

			}
		}

	}

	public static void showDialog(final Context context, String Title, String Description, final String PACKAGE_NAME, String URL_of_Image){
		final Typeface t = Typeface.createFromAsset(context.getAssets(), "obdalio_lib.otf");

		TextView tvT = new TextView(context);
		tvT.setText(Title);
		tvT.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvT.setGravity(Gravity.CENTER);
		tvT.setPadding(0,0,0,10);
		tvT.setTextSize(25);
		tvT.setTextColor(Color.parseColor("#222222"));
		TextView tvD = new TextView(context);
		tvD.setText(Description);
		tvD.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvD.setGravity(Gravity.CENTER);
		tvD.setPadding(12,10,10,12);
		tvD.setTextSize(18);
		tvD.setTextColor(Color.parseColor("#333333"));
		TextView close = new TextView(context);
		ViewGroup.LayoutParams closeparams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		close.setGravity(Gravity.RIGHT);
		close.setPadding(5,5,5,10);
		close.setText("*");
		close.setTextColor(Color.BLACK);
		close.setTypeface(t,Typeface.BOLD);
		close.setTextSize(22);
		close.setLayoutParams(closeparams);

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismisses whichever dialog adDialog holds at that moment, which is the one most
				// recently created from the builder.
				adDialog.dismiss();
			}
		});
// for Image use picasso
		ImageView i1 = new ImageView(context);
		ViewGroup.LayoutParams i1params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		i1.setLayoutParams(i1params);
		TextView link = new TextView(context);
		link.setBackgroundColor(Color.GRAY);
		ViewGroup.LayoutParams linkparam=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		link.setLayoutParams(linkparam);
		link.setGravity(Gravity.CENTER);
		link.setPadding(20, 16, 16, 20);
		link.setTextSize(22);
		link.setTextColor(Color.WHITE);
		link.setText("2 View");
		link.setTypeface(t);




		ScrollView s=new ScrollView(context);
		LinearLayout linear=new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linear.setLayoutParams(lp);
		linear.setBackgroundColor(Color.WHITE);

		linear.setOrientation(LinearLayout.VERTICAL);

		linear.setPadding(15,15,15,15);
		link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Any value containing "http" opens as a web link; anything else is treated as a
				// store package id, falling back to its store web page if no store app can handle
				// it.
				if(PACKAGE_NAME.contains("http")) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PACKAGE_NAME));
					context.startActivity(browserIntent);
				}
				else {
					Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						context.startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
					}
				}
				// The click is reported before the dialog closes, whichever target was opened.
				callclick(context);
				adDialog.dismiss();
			}
		});
		// Children go in fixed order: close, title, image, description, link.
		linear.addView(close,0);

		linear.addView(tvT,1);

		linear.addView(i1,2);
		linear.addView(tvD,3);
		linear.addView(link,4);

		s.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		s.addView(linear);


		// setCancelable(false) means only the close and link views can dismiss the dialog.
		dialogBuilder=new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		dialogBuilder.setCancelable(false);

		dialogBuilder.setView(s);
		// Built but not shown; both show paths call create() again on the stored builder and
		// replace adDialog first.
		adDialog = dialogBuilder.create();

		// The dialog becomes ready only once the image has loaded; if the image fails it is never
		// shown.
		Picasso.with(context)
				.load(Uri.parse(URL_of_Image))
				.into(i1, new Callback() {
					@Override
					public void onSuccess() {
						isDialogReady =true;
						try {
							// With auto-show on, the dialog appears at once and readiness is
							// cleared; otherwise it stays ready for showAppDialog. Any exception
							// from show is dropped.
							if(isShowWhenReady){
								adDialog = dialogBuilder.create();
								adDialog.show();
								isDialogReady =false;
							}
						}catch (Exception e){

						}
					}

					@Override
					public void onError() {
						isDialogReady =false;
					}
				});
	}




	/**
	 * Posts this app's package name to the click endpoint and shows a toast with the error message
	 * if the request fails.
	 */
	private static void callclick(final Context context){


		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://promo-server.example/webservice_files/appview_clicks.php",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						//Displaying the error response
						Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
					}
				}){
			@Override
			protected Map<String, String> getParams() {
				// Creating Map String Params.
				Map<String, String> params = new HashMap<String, String>();
				// Adding All values to Params.
				params.put("PACKAGE",context.getPackageName());
				return params;
			}
		};

		// Creating RequestQueue.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}

		// Adding the StringRequest object into requestQueue.
		requestQueue.add(stringRequest);



	}

	/**
	 * <p>Shows the prepared dialog when it is ready and automatic showing is off.</p>
	 * <p>Returns whether the dialog was shown.</p>
	 */
	public static boolean showAppDialog(){
		boolean isDialogShowing=false;
		// Acts only when the image has loaded and auto-show was off.
		if (isDialogReady&&!isShowWhenReady){
			adDialog = dialogBuilder.create();
			try {
				adDialog.show();
			}catch (Exception e){

			}
			isDialogReady=false;
			// Reported as shown once show was attempted, even if it threw; readiness is cleared,
			// so a second call returns false until another image load.
			isDialogShowing=true;
		}
		return isDialogShowing;
	}

}
