/*
 * Shows a picker of twelve font samples: each text view is drawn in its own bundled asset font
 * through TF.setTypefaces. Tapping a sample stores that same asset file name in the static
 * TF.FontName and closes the activity. No activity result is returned, so the choice reaches other
 * screens only through that shared static field. Backing out without tapping leaves TF.FontName at
 * whatever it held before.
 */
package com.jalvadex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ad.photoeditor.R;

public class Font extends Activity {
	/**
	 * Sample views in layout order; the number n in tvN, textViewN and fontN.ttf is the same on
	 * every row, so a row's look and its stored choice match.
	 */
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font);
		
		tv1=(TextView) findViewById(R.id.textView1);
		tv2=(TextView) findViewById(R.id.textView2);
		tv3=(TextView) findViewById(R.id.textView3);
		tv4=(TextView) findViewById(R.id.textView4);
		tv5=(TextView) findViewById(R.id.textView5);
		tv6=(TextView) findViewById(R.id.textView6);
		tv7=(TextView) findViewById(R.id.textView7);
		tv8=(TextView) findViewById(R.id.textView8);
		tv9=(TextView) findViewById(R.id.textView9);
		tv10=(TextView) findViewById(R.id.textView10);
		tv11=(TextView) findViewById(R.id.textView11);
		tv12=(TextView) findViewById(R.id.textView12);
		
		// Each call loads a new Typeface from assets, so this screen creates twelve typefaces
		// every time it starts; every named file must exist in the app's assets.
		TF.setTypefaces(this, tv1, "font1.ttf");
		TF.setTypefaces(this, tv2, "font2.ttf");
		TF.setTypefaces(this, tv3, "font3.ttf");
		TF.setTypefaces(this, tv4, "font4.ttf");
		TF.setTypefaces(this, tv5, "font5.ttf");
		TF.setTypefaces(this, tv6, "font6.ttf");
		TF.setTypefaces(this, tv7, "font7.ttf");
		TF.setTypefaces(this, tv8, "font8.ttf");
		TF.setTypefaces(this, tv9, "font9.ttf");
		TF.setTypefaces(this, tv10, "font10.ttf");
		TF.setTypefaces(this, tv11, "font11.ttf");
		TF.setTypefaces(this, tv12, "font12.ttf");
		
		// Each listener writes the same file name its sample was drawn with, then finish() returns
		// to the previous screen; a row added later needs its name kept identical in both places.
		tv1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font1.ttf";
				finish();
			}
		});
		tv2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font2.ttf";
				finish();
			}
		});
		tv3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font3.ttf";
				finish();
			}
		});
		tv4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font4.ttf";
				finish();
			}
		});
		tv5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font5.ttf";
				finish();
			}
		});
		tv6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font6.ttf";
				finish();
			}
		});
		tv7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font7.ttf";
				finish();
			}
		});
		tv8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font8.ttf";
				finish();
			}
		});
		tv9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font9.ttf";
				finish();
			}
		});
		tv10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font10.ttf";
				finish();
			}
		});
		tv11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font11.ttf";
				finish();
			}
		});
		tv12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TF.FontName="font12.ttf";
				finish();
			}
		});
	}

}
