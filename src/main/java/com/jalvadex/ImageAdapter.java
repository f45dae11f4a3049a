/*
 * Feeds a grid one square image per resource id in the static mypic array; getItem returns the id
 * itself and getItemId the position, and recycled views are reused with only their image swapped.
 */
package com.jalvadex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ad.photoeditor.R;

/**
 * Sticker images for the Stickers grid; position n shows mypic[n], the same entry Stickers puts
 * into Single.img_stickers.
 */
public class ImageAdapter extends BaseAdapter {
	Context context;
	static int[] mypic = {
			R.drawable.sticker_1,
			R.drawable.sticker_2,
			R.drawable.sticker_3,
			R.drawable.sticker_4,
			R.drawable.sticker_5,
			R.drawable.sticker_6
	};

	public ImageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return mypic.length;
	}

	@Override
	public Object getItem(int position) {
		return mypic[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// 96 density-independent pixels turned into pixels and truncated: at density 2.0 each
			// cell is 192 by 192. Only new views get this size; recycled ones keep theirs.
			int size = (int) (96 * context.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new GridView.LayoutParams(size, size));
		}
		imageView.setImageResource(mypic[position]);
		return imageView;
	}
}
