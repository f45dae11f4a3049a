/*
 * Presents twenty-four ImageView tiles from the choose_grid layout and turns a tap on any of them
 * into a launch of MainPage with a "grid" string extra naming the chosen tile. onCreate first
 * calls PScreen.FullScreen, then inflates the layout, looks up each tile by id and attaches one
 * anonymous click listener per tile. No state is shared between the listeners. Each one builds its
 * own Intent, and the only thing that changes from tile to tile is the two-character code it
 * passes: a letter (t, r, f or i) followed by a digit from 1 to 6. The activity is not finished
 * after a launch, so it stays on the back stack beneath MainPage.
 */
package com.ad.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import obdalio.screen.PScreen;

public class Choose_Grid extends Activity
{
	/**
	 * Four groups of six tiles. The letter in each field name matches the letter of the code its
	 * listener sends, and the digit matches both the code digit and the last digit of the layout
	 * id. For example, gridF3 is bound to imageView43 and sends "f3".
	 */
	ImageView gridT1,gridT2,gridT3,gridT4,gridT5,gridT6,gridR1,gridR2,gridR3,gridR4,gridR5,gridR6,gridF1,gridF2,gridF3,gridF4,gridF5,gridF6,gridI1,gridI2,gridI3,gridI4,gridI5,gridI6;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so whatever it changes on the window is already in place
		// when the layout is inflated.
		PScreen.FullScreen(this);
		setContentView(R.layout.choose_grid);

		// Each cast assumes the id exists in choose_grid and refers to an ImageView. A missing id
		// returns null here and fails with a NullPointerException when its listener is set below,
		// and any other view type fails the cast.
		gridT1 = (ImageView) findViewById(R.id.imageView21);
		gridT2 = (ImageView) findViewById(R.id.imageView22);
		gridT3 = (ImageView) findViewById(R.id.imageView23); 
		gridT4 = (ImageView) findViewById(R.id.imageView24);
		gridT5 = (ImageView) findViewById(R.id.imageView25); 
		gridT6 = (ImageView) findViewById(R.id.imageView26);
		
		gridR1 = (ImageView) findViewById(R.id.imageView31);
		gridR2 = (ImageView) findViewById(R.id.imageView32);
		gridR3 = (ImageView) findViewById(R.id.imageView33); 
		gridR4 = (ImageView) findViewById(R.id.imageView34);
		gridR5 = (ImageView) findViewById(R.id.imageView35); 
		gridR6 = (ImageView) findViewById(R.id.imageView36);
		
		gridF1 = (ImageView) findViewById(R.id.imageView41);
		gridF2 = (ImageView) findViewById(R.id.imageView42);
		gridF3 = (ImageView) findViewById(R.id.imageView43); 
		gridF4 = (ImageView) findViewById(R.id.imageView44);
		gridF5 = (ImageView) findViewById(R.id.imageView45); 
		gridF6 = (ImageView) findViewById(R.id.imageView46);
		
		gridI1 = (ImageView) findViewById(R.id.imageView51);
		gridI2 = (ImageView) findViewById(R.id.imageView52);
		gridI3 = (ImageView) findViewById(R.id.imageView53); 
		gridI4 = (ImageView) findViewById(R.id.imageView54);
		gridI5 = (ImageView) findViewById(R.id.imageView55); 
		gridI6 = (ImageView) findViewById(R.id.imageView56);
		
		// All twenty-four listeners follow the same pattern: an explicit Intent to MainPage, the
		// "grid" extra, then startActivity. The receiving side must read the same key and
		// recognise the same codes, so renaming either one here breaks the link.
		gridT1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "t1");
				startActivity(intent);
			}
		});
		gridT2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "t2");
				startActivity(intent);
			}
		});
		gridT3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "t3");
				startActivity(intent);
			}
		});
		gridT4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "t4");
				startActivity(intent);
			}
		});
		gridT5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "t5");
				startActivity(intent);
			}
		});
		gridT6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "t6");
				startActivity(intent);
			}
		});
		// The r-group listeners also write an error-level log line before launching. The log call
		// has no effect on the Intent that is sent.
		gridR1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.e("", "Opening Three1");
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "r1");
				startActivity(intent);
			}
		});
		gridR2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.e("", "Opening Three1");
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "r2");
				startActivity(intent);
			}
		});
		gridR3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.e("", "Opening Three1");
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "r3");
				startActivity(intent);
			}
		});
		gridR4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.e("", "Opening Three1");
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "r4");
				startActivity(intent);
			}
		});
		gridR5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.e("", "Opening Three1");
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "r5");
				startActivity(intent);
			}
		});
		gridR6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.e("", "Opening Three1");
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "r6");
				startActivity(intent);
			}
		});
		gridF1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "f1");
				startActivity(intent);
			}
		});
		gridF2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "f2");
				startActivity(intent);
			}
		});
		gridF3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "f3");
				startActivity(intent);
			}
		});
		gridF4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "f4");
				startActivity(intent);
			}
		});
		gridF5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "f5");
				startActivity(intent);
			}
		});
		gridF6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "f6");
				startActivity(intent);
			}
		});
		// Only the short code travels with the Intent, with no image or other data attached, so
		// every detail of the layout has to be derived from the code on the receiving side.
		gridI1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "i1");
				startActivity(intent);
			}
		});

		gridI2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "i2");
				startActivity(intent);
			}
		});
		gridI3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "i3");
				startActivity(intent);
			}
		});
		gridI4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "i4");
				startActivity(intent);
			}
		});
		gridI5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "i5");
				startActivity(intent);
			}
		});
		gridI6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{					
				Intent intent = new Intent(Choose_Grid.this, MainPage.class);
				intent.putExtra("grid", "i6");
				startActivity(intent);
			}
		});
	}

}
