/*
 * Shows a grid of sticker images supplied by ImageAdapter. Tapping a cell sets the matching
 * drawable from ImageAdapter.mypic on the static Single.img_stickers view and closes the screen,
 * so the choice is applied directly rather than returned as a result.
 */
package com.jalvadex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ad.photoeditor.R;
import com.lorratix.single.Single;

public class Stickers extends Activity{
	GridView gd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stickers);
	
		gd=(GridView) findViewById(R.id.GridView1);
		ImageAdapter ia =new ImageAdapter(Stickers.this);
		gd.setAdapter(ia);
		gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Log.e("", ""+position+" = "+id);
				// The grid position indexes mypic directly, so the adapter's cells must follow the
				// array's order.
				Single.img_stickers.setImageResource(ImageAdapter.mypic[position]);
				finish();
			}
		});
	}
}
