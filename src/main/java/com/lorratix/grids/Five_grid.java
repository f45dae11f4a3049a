/*
 * Builds a five-cell photo collage as a fragment: one of six theme layouts, chosen by the static
 * Grid value, supplies five frames and a background panel. Tapping a frame records its number in
 * id, hides its placeholder and opens the system image picker. onActivityResult then loads the
 * picked URI into that frame's zoomable TouchImageView, or shows the placeholder again on cancel.
 * The delete buttons and the background-color button belong to the host activity's layout and are
 * wired here, so the activity must already hold those views when this fragment's view is created.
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
import com.jalvadex.HeightWidth;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class Five_grid extends Fragment {
	TouchImageView img1, img2, img3, img4, img5;
	FrameLayout myLayout1, myLayout2, myLayout3, myLayout4, myLayout5;
	/**
	 * Number of the frame whose picker is open, 1 to 5. Every picker uses request code 1, so this
	 * field alone tells onActivityResult which frame a result belongs to, and it must be set
	 * before startActivityForResult.
	 */
	short id = 1;
	/**
	 * Selects the theme layout in onCreateView; only the values i1 to i6 inflate a layout, so it
	 * must hold one of them before the fragment shows.
	 */
	public static String Grid = "1";
	/**
	 * Static context used to build the five TouchImageViews and the color dialog; it must be
	 * assigned before onCreateView runs.
	 */
	public static Context context;
	String imagePath;
	View v;
	/**
	 * Last background color confirmed in the picker, starting at white, so the dialog reopens on
	 * the current color.
	 */
	int colormain = Color.WHITE;
	LinearLayout mainBg;
	/**
	 * Placeholder images of the five frames, shown while a frame has no photo and hidden while its
	 * picker is open.
	 */
	ImageView f1, f2, f3,f4,f5;
	public Button bg, del1, del2, del3, del4, del5;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Every result code except RESULT_CANCELED counts as a pick, and the picked content URI is
		// read from data.
		if (resultCode != Activity.RESULT_CANCELED) {
			// id chooses the frame; any value outside 1 to 4 falls through to frame 5.
			if (id == 1) {
				Uri selectedImageUri = data.getData();

				// imagePath is only logged, and null when the picked URI has no DATA column.
				imagePath = getPath(selectedImageUri);

				System.out.println("Image Path : " + imagePath);

				img1.setImageURI(selectedImageUri);
				// Each frame's image view gets the same zoom limit, 6f, on every pick.
				img1.setMaxZoom(6f);

				// The cell's image view is added on every successful pick. Picking again without
				// deleting first takes it out before, since a view can have only one parent.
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

			} else if (id == 3) {

				Uri selectedImageUri = data.getData();

				imagePath = getPath(selectedImageUri);

				System.out.println("Image Path : " + imagePath);

				img3.setImageURI(selectedImageUri);
				img3.setMaxZoom(6f);

				myLayout3.removeView(img3);
				myLayout3.addView(img3);

			} else if (id == 4) {

				Uri selectedImageUri = data.getData();

				imagePath = getPath(selectedImageUri);

				System.out.println("Image Path : " + imagePath);

				img4.setImageURI(selectedImageUri);
				img4.setMaxZoom(6f);

				myLayout4.removeView(img4);
				myLayout4.addView(img4);

			} else {

				Uri selectedImageUri = data.getData();

				imagePath = getPath(selectedImageUri);

				System.out.println("Image Path : " + imagePath);

				img5.setImageURI(selectedImageUri);
				img5.setMaxZoom(6f);

				myLayout5.removeView(img5);
				myLayout5.addView(img5);

			}
		} else {
			// On cancel nothing is loaded, and the placeholder that was hidden when the frame was
			// tapped is shown again.
			if (id == 1) {
				f1.setVisibility(View.VISIBLE);
			} else if (id == 2) {
				f2.setVisibility(View.VISIBLE);
			} else if (id == 3) {
				f3.setVisibility(View.VISIBLE);
			} else if (id == 4) {
				f4.setVisibility(View.VISIBLE);
			} else {
				f5.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Returns the file path stored in MediaStore's DATA column for the first row matching the URI,
	 * or null when the provider answers no cursor, no DATA column or no row.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle, so the cursor is not closed
		// here.
		Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		if (column_index < 0 || !cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(column_index);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each theme branch inflates its layout and looks up the same ids, FrameLayout1 to
		// FrameLayout5 and mainBg, so every theme layout must define them. The if blocks are
		// independent, but at most one matches because Grid holds a single string.
		if (Grid.equals("i1")) {
			v = inflater.inflate(R.layout.five_grid_theme1, null);

			Log.e("This View", "1");

			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout) v.findViewById(R.id.FrameLayout4);
			myLayout5 = (FrameLayout) v.findViewById(R.id.FrameLayout5);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);

		}
		if (Grid.equals("i2")) {
			v = inflater.inflate(R.layout.five_grid_theme2, null);

			Log.e("This View", "1");

			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout) v.findViewById(R.id.FrameLayout4);
			myLayout5 = (FrameLayout) v.findViewById(R.id.FrameLayout5);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("i3")) {
			v = inflater.inflate(R.layout.five_grid_theme3, null);

			Log.e("This View", "1");

			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout) v.findViewById(R.id.FrameLayout4);
			myLayout5 = (FrameLayout) v.findViewById(R.id.FrameLayout5);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);

		}
		if (Grid.equals("i4")) {
			v = inflater.inflate(R.layout.five_grid_theme4, null);

			Log.e("This View", "1");

			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout) v.findViewById(R.id.FrameLayout4);
			myLayout5 = (FrameLayout) v.findViewById(R.id.FrameLayout5);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);

		}
		if (Grid.equals("i5")) {
			v = inflater.inflate(R.layout.five_grid_theme5, null);

			Log.e("This View", "1");

			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout) v.findViewById(R.id.FrameLayout4);
			myLayout5 = (FrameLayout) v.findViewById(R.id.FrameLayout5);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);

			// Theme i5 makes frame 5 a square half the stored width: with a HeightWidth width of
			// 1080 it becomes 540 by 540. The params object is changed in place before the view is
			// attached, so the first layout pass uses these sizes; a width still at 0 gives a 0 by
			// 0 frame.
			ViewGroup.LayoutParams p = myLayout5.getLayoutParams();
			p.height = HeightWidth.getW() / 2;
			p.width = HeightWidth.getW() / 2;
		}
		if (Grid.equals("i6")) {
			v = inflater.inflate(R.layout.five_grid_theme6, null);

			Log.e("This View", "1");

			myLayout1 = (FrameLayout) v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout) v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout) v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout) v.findViewById(R.id.FrameLayout4);
			myLayout5 = (FrameLayout) v.findViewById(R.id.FrameLayout5);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);

		}
		// Placeholders are looked up on whichever layout was inflated, so each theme must contain
		// f1 to f5.
		f1 = (ImageView) v.findViewById(R.id.f1);
		f2 = (ImageView) v.findViewById(R.id.f2);
		f3 = (ImageView) v.findViewById(R.id.f3);
		f4 = (ImageView) v.findViewById(R.id.f4);
		f5 = (ImageView) v.findViewById(R.id.f5);

		// The image views are created anew each time the view is built and are attached to a frame
		// only after a photo is picked.
		img1 = new TouchImageView(context);
		img2 = new TouchImageView(context);
		img3 = new TouchImageView(context);
		img4 = new TouchImageView(context);
		img5 = new TouchImageView(context);
		// These buttons come from the host activity's layout, not from v. Each onCreateView
		// replaces their click listeners with ones bound to this fragment's frames.
		bg = (Button) getActivity().findViewById(R.id.btn_bg);
		del1 = (Button) getActivity().findViewById(R.id.btn_del1);
		del2 = (Button) getActivity().findViewById(R.id.btn_del2);
		del3 = (Button) getActivity().findViewById(R.id.btn_del3);
		del4 = (Button) getActivity().findViewById(R.id.btn_del4);
		del5 = (Button) getActivity().findViewById(R.id.btn_del5);
		// Only delete buttons 3 to 5 are made visible here; buttons 1 and 2 keep whatever
		// visibility the activity gave them.
		del3.setVisibility(View.VISIBLE);
		del4.setVisibility(View.VISIBLE);
		del5.setVisibility(View.VISIBLE);
		del1.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				Log.e("Clicked", "Delete1");
				// Deleting detaches the photo view, paints the empty frame black and shows its
				// placeholder again. The TouchImageView itself is kept and reused by the next pick
				// in this frame.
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
		del4.setOnClickListener(new View.OnClickListener() {
			
		
			@Override
			public void onClick(View v) {
				myLayout4.removeView(img4);
				myLayout4.setBackgroundColor(Color.BLACK);
				f4.setVisibility(View.VISIBLE);
			}
		});
		del5.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				myLayout5.removeView(img5);
				myLayout5.setBackgroundColor(Color.BLACK);
				f5.setVisibility(View.VISIBLE);
			}
		});
		bg.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// The dialog opens on colormain; browsing colors changes nothing, and only the ok
				// button applies one.
				ColorPickerDialogBuilder.with(context).setTitle("Choose color").initialColor(colormain).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
					@Override
					public void onColorSelected(int selectedColor) {
						
					}
				}).setPositiveButton("ok", new ColorPickerClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
						// The color goes to mainBg, the panel behind the frames, and is stored so
						// later dialogs start from it; cancel leaves both unchanged.
						mainBg.setBackgroundColor(selectedColor);
						colormain = selectedColor;
					}
				}).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).build().show();
				
			}
				
			
		});
		
		myLayout1.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {

				// Frame 1's click hides its placeholder while the picker is open; onActivityResult
				// shows it again only if the user cancels.
				id = 1;
				
				f1.setVisibility(View.INVISIBLE);
				
				Intent intent = new Intent();

				intent.setType("image/*");

				intent.setAction(Intent.ACTION_GET_CONTENT);
				
				// The chooser wraps an ACTION_GET_CONTENT request for any image type; the other
				// four frames repeat this with their own id and placeholder.
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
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

				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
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

				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
		});
		myLayout4.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				id = 4;

				f4.setVisibility(View.INVISIBLE);
				
				Intent intent = new Intent();

				intent.setType("image/*");

				intent.setAction(Intent.ACTION_GET_CONTENT);

				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
		});
		myLayout5.setOnClickListener(new View.OnClickListener() {

		
			@Override
			public void onClick(View v) {

				id = 5;

				f5.setVisibility(View.INVISIBLE);
				
				Intent intent = new Intent();

				intent.setType("image/*");

				intent.setAction(Intent.ACTION_GET_CONTENT);

				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
		});

		return v;
	}

}
