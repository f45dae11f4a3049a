/*
 * Builds a three-cell collage: tapping a cell lets the user fill it with a picture picked from
 * another app, and a colour wheel tints the background. onCreateView inflates one of six
 * three-cell layouts named by the static Grid value and creates one TouchImageView per cell. It
 * also attaches listeners to the cells and to the host activity's delete and background buttons. A
 * cell tap stores its number in id before launching the picker with request code 1.
 * onActivityResult relies on that stored number to place the result, since the request code is the
 * same for every cell.
 */
package com.lorratix.grids;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ad.photoeditor.R;
import com.ad.photoeditor.TouchImageView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class Three_grid extends Fragment {
	/**
	 * Consulted only when the view is created; "r1" to "r6" each select one layout, and it must be
	 * set before onCreateView runs.
	 */
	public static String Grid = "1";
	/**
	 * Static and shared by all instances; the cell image views and the colour dialog are built
	 * from it rather than from getActivity().
	 */
	public static Context context;
	FrameLayout myLayout1, myLayout2, myLayout3;
	ImageView f1, f2, f3;
	TouchImageView img1, img2, img3;
	String imagePath;
	View v;
	/**
	 * Cell chosen by the last tap, from 1 to 3. For example, a tap on the second cell sets 2, so
	 * the next picker result goes to img2. Any value other than 1 or 2 is handled as the third
	 * cell.
	 */
	short id = 1;
	public Button del1, del2, del3, bg;
	LinearLayout mainBg;
	/**
	 * Starting colour for the wheel, updated only when ok confirms a colour; white at first.
	 */
	int colormain = Color.WHITE;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code other than RESULT_CANCELED is treated as a pick and read from data.
		if (resultCode != Activity.RESULT_CANCELED) {
			if (id == 1) {
				Uri selectedImageUri = data.getData();
				imagePath = getPath(selectedImageUri);
				System.out.println("Image Path : " + imagePath);
				img1.setImageURI(selectedImageUri);
				img1.setMaxZoom(6f);

				// A view can have only one parent, so a cell that already shows a pick gives
				// its view up before taking it again.
				myLayout1.removeView(img1);
				myLayout1.addView(img1);
			} else if (id == 2) {
				Uri selectedImageUri = data.getData();
				imagePath = getPath(selectedImageUri);
				System.out.println("Image Path : " + imagePath);
				img2.setImageURI(selectedImageUri);
				img2.setMaxZoom(6f);

				myLayout2.removeView(img2);
				myLayout2.addView(img2);
			} else {
				// Reached for id 3 and for any other value not caught above.
				Uri selectedImageUri = data.getData();
				imagePath = getPath(selectedImageUri);
				System.out.println("Image Path : " + imagePath);
				img3.setImageURI(selectedImageUri);
				img3.setMaxZoom(6f);
				myLayout3.removeView(img3);
				myLayout3.addView(img3);
			}
		} else {
			// picking was cancelled: show the placeholder again
			if (id == 1)
				f1.setVisibility(View.VISIBLE);
			else if (id == 2)
				f2.setVisibility(View.VISIBLE);
			else
				f3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Looks up the file path only for logging. It is null unless the Uri resolves to a
	 * MediaStore row with a DATA column.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().managedQuery(uri, projection, null, null,
				null);
		if (cursor == null) {
			return null;
		}
		int column_index = cursor
				.getColumnIndex(MediaStore.Images.Media.DATA);
		if (column_index < 0 || !cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(column_index);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The six branches inflate different layouts but look up identical ids. This keeps the
		// shared setup below independent of the chosen style, as long as every layout defines
		// those ids.
		if (Grid.equals("r1")) {
			v = inflater.inflate(R.layout.three_grid_horizontal, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("r2")) {
			v = inflater.inflate(R.layout.three_grid_style2, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("r3")) {
			v = inflater.inflate(R.layout.three_grid_style3, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("r4")) {
			v = inflater.inflate(R.layout.three_grid_style4, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("r5")) {
			v = inflater.inflate(R.layout.three_grid_style5, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("r6")) {
			v = inflater.inflate(R.layout.three_grid_style6, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}

		// Per-cell placeholders, made invisible when a pick starts and visible again on cancel or
		// delete.
		f1 = (ImageView) v.findViewById(R.id.f1);
		f2 = (ImageView) v.findViewById(R.id.f2);
		f3 = (ImageView) v.findViewById(R.id.f3);
		// Created in code and left unattached; a cell shows its view only after a successful pick
		// adds it.
		img1 = new TouchImageView(context);
		img2 = new TouchImageView(context);
		img3 = new TouchImageView(context);

		// Found in the host activity rather than in v, so these buttons outside the fragment get
		// new listeners bound to this fragment each time it builds its view.
		bg = (Button) getActivity().findViewById(R.id.btn_bg);
		del1 = (Button) getActivity().findViewById(R.id.btn_del1);
		del2 = (Button) getActivity().findViewById(R.id.btn_del2);
		del3 = (Button) getActivity().findViewById(R.id.btn_del3);
		// Only the third delete button is forced visible here, and btn_del4 is not touched, since
		// this grid has three cells.
		del3.setVisibility(View.VISIBLE);
		// Removing the view clears the cell but keeps the picture inside img1; a later pick
		// overwrites that picture and re-attaches the view.
		del1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("Clicked", "Delete1");

				myLayout1.removeView(img1);
				myLayout1.setBackgroundColor(Color.BLACK);
				f1.setVisibility(View.VISIBLE);
			}
		});
		del2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myLayout2.removeView(img2);
				myLayout2.setBackgroundColor(Color.BLACK);
				f2.setVisibility(View.VISIBLE);
			}
		});
		del3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myLayout3.removeView(img3);
				myLayout3.setBackgroundColor(Color.BLACK);
				f3.setVisibility(View.VISIBLE);
			}
		});
		// Only the ok button applies a colour; the live selection callback and cancel leave the
		// background unchanged.
		bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ColorPickerDialogBuilder
						.with(context)
						.setTitle("Choose color")
						.initialColor(colormain)
						.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
						.density(12)
						.setOnColorSelectedListener(
								new OnColorSelectedListener() {
									@Override
									public void onColorSelected(int selectedColor) {
									}
								})
						.setPositiveButton("ok",
								new ColorPickerClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int selectedColor,
											Integer[] allColors) {

										// The chosen colour tints mainBg and is kept in colormain,
										// so reopening the dialog starts from it.
										mainBg.setBackgroundColor(selectedColor);

										colormain = selectedColor;
									}
								})
						.setNegativeButton("cancel",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).build().show();
			}
		});

		// Sets id before starting the picker, because onActivityResult reads it to know which cell
		// asked; the placeholder is hidden now and restored on cancel.
		myLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				id = 1;
				f1.setVisibility(View.INVISIBLE);
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// The same request code 1 is used by all three cells, so the result handler
				// ignores requestCode and routes by id.
				startActivityForResult(
						Intent.createChooser(intent, "Select Picture"), 1);
			}

		});
		myLayout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				id = 2;
				f2.setVisibility(View.INVISIBLE);
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(
						Intent.createChooser(intent, "Select Picture"), 1);
			}

		});
		myLayout3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				id = 3;
				f3.setVisibility(View.INVISIBLE);
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(
						Intent.createChooser(intent, "Select Picture"), 1);
			}

		});

		return v;
	}

}
