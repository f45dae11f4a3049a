/*
 * Home screen that loops a six-image slideshow and routes six buttons: grid picker, single-photo
 * editor, camera start of that same editor, effect screen, share and rate. onCreate sets up ads,
 * the header font, two chained animations and the stored screen size, then wires the buttons. The
 * four editing buttons share one gate: isStoragePermissionGranted must return true, and then a
 * folder named after the app is created under external storage before the next activity starts.
 * Back presses go through PAds whenever its dialog flag is set.
 */
package com.ad.photoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenix.Effect;
import com.jalvadex.HeightWidth;
import com.jalvadex.IsCamera;
import com.facebook.ads.AudienceNetworkAds;
import com.lorratix.single.Single;

import java.io.File;

import obdalio.decoration.PSetTypeface;
import obdalio.default_package.PRateShareETC;

public class MainActivity extends Activity
{
	LinearLayout img_grid,img_single,img_effect,img_camera,img_share,img_rate;
	ImageView slideshow;
	Animation imageappear,imagedisappear;
	/**
	 * Index of the slideshow image, kept between 0 and 5. It only advances when the disappear
	 * animation ends, and it wraps back to 0 on reaching 6.
	 */
	int count=0;
	String text;
	TextView header;

	@Override
	public void onBackPressed()
	{
		// When the PAds dialog is ready, back shows that dialog and leaves this activity open.
		// Otherwise the default back behaviour finishes the activity.
		if(PAds.isDialogReady)
			PAds.showAppDialog();
		else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the framework throws if it
        // is called after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_activity);
		AudienceNetworkAds.initialize(this);

		PAds.loadAds(this,this,false);

		header = (TextView) findViewById(R.id.header);

		PSetTypeface.setTextView(this, header, "font12.ttf");

		Log.e("Directory","Created");
		slideshow = (ImageView) findViewById(R.id.myLayout1);
		img_grid = (LinearLayout) findViewById(R.id.imageButton1);
		img_single = (LinearLayout) findViewById(R.id.imageButton2);
		img_effect = (LinearLayout) findViewById(R.id.imageButton4);
		img_camera = (LinearLayout) findViewById(R.id.imageButton3);
		img_share = (LinearLayout) findViewById(R.id.imageButton5);
		img_rate = (LinearLayout) findViewById(R.id.imageButton6);
		//-------------------------------ANIMATION-------------------------------------------------------
		imageappear = AnimationUtils.loadAnimation(this, R.anim.image_appear);
		imagedisappear = AnimationUtils.loadAnimation(this, R.anim.image_disappear);
		// Only schedules the animation, which begins on a later frame. That is why the listener
		// attached just below still receives the first onAnimationStart.
		slideshow.startAnimation(imageappear);


		imageappear.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(Animation animation) 
			{
				// The image is swapped at the start of each appear cycle, so the new picture fades
				// in instead of changing while it is fully visible. A count outside 0 to 5 would
				// keep the old image, and the wrap in the disappear listener prevents that.
				if(count==0)
				{
					slideshow.setImageResource(R.drawable.show_0);
				}
				else if(count==1)
				{
					slideshow.setImageResource(R.drawable.show_1);			
				}
				else if(count==2)
				{
					slideshow.setImageResource(R.drawable.show_2);							
				}
				else if(count==3)
				{
					slideshow.setImageResource(R.drawable.show_3);							
				}
				else if(count==4)
				{
					slideshow.setImageResource(R.drawable.show_4);							
				}
				else if(count==5)
				{
					slideshow.setImageResource(R.drawable.show_5);							
				}

			}
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				// Each end of appear starts disappear, and each end of disappear starts appear
				// again. Both listeners must stay attached, or the loop stops after one
				// half-cycle.
				slideshow.startAnimation(imagedisappear);

			}
			@Override
			public void onAnimationRepeat(Animation animation) 
			{

			}

		});
		imagedisappear.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(Animation animation) 
			{

			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Example: after show_5 fades out, count goes from 5 to 6, is reset to 0, and the
				// next appear shows show_0 again.
				count++;
				if(count==6)
					count=0;
				slideshow.startAnimation(imageappear);
			}
			@Override
			public void onAnimationRepeat(Animation animation) 
			{

			}

		});

		//-------------------------SCREEN SIZE---------------------------------------------------------------
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Full display size in pixels, stored through the HeightWidth setters. It is measured once
		// when this activity is created, so it reflects the display at that moment.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int Width =  displaymetrics.widthPixels;     
		int Height = displaymetrics.heightPixels;
		HeightWidth.setH(Height);
		HeightWidth.setW(Width);

		img_grid.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// When the permission is missing, this tap only triggers the request dialog. The
				// user must tap again after granting, because the result callback does not start
				// the screen.
				if (isStoragePermissionGranted())
				{

					// mkdirs returns false when the folder already exists. The result is ignored,
					// so an existing folder does not block the launch.
					File folder = new File(Environment.getExternalStorageDirectory()
							+ "/" + getResources().getString(R.string.app_name));
					folder.mkdirs();
					Intent intent = new Intent(MainActivity.this, Choose_Grid.class);
					startActivity(intent);
				}
			}
		});
		img_single.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (isStoragePermissionGranted())
				{

					File folder = new File(Environment.getExternalStorageDirectory()
							+ "/" + getResources().getString(R.string.app_name));
					folder.mkdirs();
					// The camera button starts the same Single activity with this flag set to true
					// instead. The flag is set before startActivity so it is already in place when
					// Single starts.
					IsCamera.setCameraStart(false);
					Intent intent = new Intent(MainActivity.this, Single.class);
					startActivity(intent);
				}

			}
		});
		img_effect.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (isStoragePermissionGranted())
				{

					File folder = new File(Environment.getExternalStorageDirectory()
						+ "/" + getResources().getString(R.string.app_name));
					folder.mkdirs();
					Intent intent = new Intent(MainActivity.this, Effect.class);
					startActivity(intent);
				}
			}
		});
		img_camera.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (isStoragePermissionGranted())
				{

					File folder = new File(Environment.getExternalStorageDirectory()
							+ "/" + getResources().getString(R.string.app_name));
					folder.mkdirs();
					IsCamera.setCameraStart(true);
					Intent intent = new Intent(MainActivity.this, Single.class);
					startActivity(intent);
				}

			}
		});
		img_share.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Shares a fixed promotional text through the PRateShareETC helper. No permission
				// check is needed on this path.
				PRateShareETC.share(MainActivity.this,"Hey There, Download this Cool Photoeditor. Available with Collage Grid photos, Single Photo Full Editing Functions, Photo Effector, also a Facility to Capture and Edit Image. \n Fast, Easy, Accurate");

			}
		});

		img_rate.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				PRateShareETC.rate(MainActivity.this);
			}
		});


	}
	/**
	 * Below API 23, returns true at once because storage permission is granted at install. From
	 * API 23 on, returns true only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it
	 * fires an asynchronous request with code 100 and returns false without waiting for the
	 * answer.
	 */
	public  boolean isStoragePermissionGranted() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED) {
				Log.v("*","Permission is granted");
				return true;
			} else {

				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
				return false;
			}
		} else { //permission is automatically granted on sdk<23 upon installation
			Log.v("*","Permission is granted");
			return true;
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 100: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				}
			}
		}
	}

}
