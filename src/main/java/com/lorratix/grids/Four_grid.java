/*
 * Builds a four-cell collage: tapping a cell lets the user pick a picture from another app for
 * that cell, and a colour wheel sets the background. onCreateView inflates one of six layouts
 * chosen by the static Grid value and creates one zoomable TouchImageView per cell. It also wires
 * the cells and the host activity's background and delete buttons. A cell tap stores the cell's
 * number in id and starts the picker. onActivityResult reads id afterwards to pick the target
 * cell, so id must not change between the tap and the result. Deleting a cell detaches its image
 * and shows its placeholder again.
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

public class Four_grid extends Fragment {
	/**
	 * Read only in onCreateView, so it has to be set before the view is created; only the values
	 * "f1" to "f6" select a layout.
	 */
	public static String Grid="1";
	/**
	 * Static, so it is shared by every instance; onCreateView builds the cell image views with it
	 * and the colour dialog opens with it.
	 */
	public static Context context;
	FrameLayout myLayout1,myLayout2,myLayout3,myLayout4;
	ImageView f1,f2,f3,f4;
	TouchImageView img1,img2,img3,img4;
	String imagePath;
	View v;
	/**
	 * Number of the cell tapped last, and the only thing that routes a picker result. For example,
	 * tapping the third cell sets 3, so the returned picture lands in img3 inside myLayout3. Any
	 * value other than 1, 2 or 3 falls through to the fourth cell.
	 */
	short id=1;
	public Button bg,del1,del2,del3,del4;
	/**
	 * Last colour confirmed with ok, used as the wheel's starting colour the next time the dialog
	 * opens; white until then.
	 */
	int colormain=Color.WHITE;
	LinearLayout mainBg;
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Any result other than RESULT_CANCELED counts as a pick; every pick shares
	        // request code 1, so id alone decides which cell receives the image.
	        if (resultCode != Activity.RESULT_CANCELED) {
	        	if(id==1)
				{
	        	Uri selectedImageUri = data.getData();
	            imagePath = getPath(selectedImageUri);
	            System.out.println("Image Path : " + imagePath);
				img1.setImageURI(selectedImageUri);
				img1.setMaxZoom(6f);
		
				// Each cell has a single TouchImageView. Picking again without deleting takes it
				// out first, since a view that already has a parent cannot be added.
				myLayout1.removeView(img1);
				myLayout1.addView(img1);
				}
				else if(id==2)
				{
					Uri selectedImageUri = data.getData();
					imagePath = getPath(selectedImageUri);
					System.out.println("Image Path : " + imagePath);
					img2.setImageURI(selectedImageUri);
					img2.setMaxZoom(6f);
			
					myLayout2.removeView(img2);
					myLayout2.addView(img2);
				}	
				else if(id==3)
				{
					Uri selectedImageUri = data.getData();
					imagePath = getPath(selectedImageUri);
					System.out.println("Image Path : " + imagePath);
					img3.setImageURI(selectedImageUri);
					img3.setMaxZoom(6f);
					myLayout3.removeView(img3);
					myLayout3.addView(img3);
				}
				else
				{
					Uri selectedImageUri = data.getData();
					imagePath = getPath(selectedImageUri);
					System.out.println("Image Path : " + imagePath);
					img4.setImageURI(selectedImageUri);
					img4.setMaxZoom(6f);
					myLayout4.removeView(img4);
					myLayout4.addView(img4);
				}
	}
	        else
	        {
	         // picking was cancelled: show the placeholder again
	         if (id==1)
	        		 f1.setVisibility(View.VISIBLE);
	         else if(id==2)
	        	 f2.setVisibility(View.VISIBLE);
	         else if(id==3)
	        	 f3.setVisibility(View.VISIBLE);
	         else
	        	 f4.setVisibility(View.VISIBLE);
	        }
			}

	/**
	 * Turns a content Uri into a file path through the MediaStore DATA column. The result is only
	 * stored in imagePath and printed, because the picture itself is shown from the Uri. A null
	 * path therefore changes nothing on screen. managedQuery hands the cursor's lifecycle to the
	 * activity, which is why the cursor is not closed here.
	 */
	public String getPath(Uri uri) {
	    String[] projection = {MediaStore.Images.Media.DATA};
	    Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
	    // A document or cloud provider may answer no cursor, no DATA column or no row: no path.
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// The six branches differ only in the layout they inflate. Each layout must provide the
		// same view ids, so the code after the branches works whichever style was chosen.
		if (Grid.equals("f1"))
		{ 
			v=inflater.inflate(R.layout.four_grid_style1, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout)v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout)v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout)v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout)v.findViewById(R.id.FrameLayout4);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("f2"))
		{ 
			v=inflater.inflate(R.layout.four_grid_style2, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout)v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout)v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout)v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout)v.findViewById(R.id.FrameLayout4);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("f3"))
		{ 
			v=inflater.inflate(R.layout.four_grid_style3, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout)v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout)v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout)v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout)v.findViewById(R.id.FrameLayout4);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("f4"))
		{ 
			v=inflater.inflate(R.layout.four_grid_style4, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout)v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout)v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout)v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout)v.findViewById(R.id.FrameLayout4);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("f5"))
		{ 
			v=inflater.inflate(R.layout.four_grid_style5, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout)v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout)v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout)v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout)v.findViewById(R.id.FrameLayout4);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		if (Grid.equals("f6"))
		{ 
			v=inflater.inflate(R.layout.four_grid_style6, null);
			Log.e("This View", "1");
			myLayout1 = (FrameLayout)v.findViewById(R.id.FrameLayout1);
			myLayout2 = (FrameLayout)v.findViewById(R.id.FrameLayout2);
			myLayout3 = (FrameLayout)v.findViewById(R.id.FrameLayout3);
			myLayout4 = (FrameLayout)v.findViewById(R.id.FrameLayout4);
			mainBg = (LinearLayout) v.findViewById(R.id.mainBg);
		}
		// One placeholder per cell, hidden while a pick is pending and shown again after a cancel
		// or a delete.
		f1=(ImageView) v.findViewById(R.id.f1);
		f2=(ImageView) v.findViewById(R.id.f2);
		f3=(ImageView) v.findViewById(R.id.f3);
		f4=(ImageView) v.findViewById(R.id.f4);
		// Cell image views are created in code rather than inflated, and they stay detached until
		// onActivityResult adds one to its cell.
		img1=new TouchImageView(context);
		img2=new TouchImageView(context);
		img3=new TouchImageView(context);
		img4=new TouchImageView(context);
		// These buttons are looked up in the host activity, not in v, so they live outside the
		// fragment's layout. Each time this view is created, their listeners are replaced with
		// ones bound to this fragment's cells.
		bg = (Button) getActivity().findViewById(R.id.btn_bg);
		del1= (Button) getActivity().findViewById(R.id.btn_del1);
		del2= (Button) getActivity().findViewById(R.id.btn_del2);
		del3= (Button) getActivity().findViewById(R.id.btn_del3);
		del4= (Button) getActivity().findViewById(R.id.btn_del4);
		// del1 and del2 are left as found, while del3 and del4 are forced visible because this
		// grid has a third and fourth cell for them.
		del3.setVisibility(View.VISIBLE);
		del4.setVisibility(View.VISIBLE);
		// Delete detaches the image view but leaves its picture set. The cell turns black and
		// shows its placeholder until a new pick replaces the picture and re-adds the view.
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
		del4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myLayout4.removeView(img4);
				myLayout4.setBackgroundColor(Color.BLACK);
				 f4.setVisibility(View.VISIBLE);
			}
		});
		// The background changes only when ok is pressed; the wheel's live selection callback and
		// the cancel button both do nothing.
		bg.setOnClickListener(new View.OnClickListener() 
		{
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
										int selectedColor, Integer[] allColors) {
									
									
									// The colour is applied to mainBg and also saved, so the next
									// dialog opens on it.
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
		// A cell tap records the cell number and hides the placeholder before the chooser opens;
		// if the user cancels, onActivityResult shows the placeholder again.
		myLayout1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				 id=1;
				f1.setVisibility(View.INVISIBLE);
	            Intent intent = new Intent();
	            intent.setType("image/*");
	            intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Every cell uses request code 1, so requestCode cannot tell the cells apart;
                    // only id does.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
			
		});
		myLayout2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				id=2;
				f2.setVisibility(View.INVISIBLE);
	            Intent intent = new Intent();
	            intent.setType("image/*");
	            intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
			
		});
		myLayout3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				id=3;
			    f3.setVisibility(View.INVISIBLE);
			    Intent intent = new Intent();
	            intent.setType("image/*");
	            intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
			
		});
		myLayout4.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{	
				id=4;
				
				f4.setVisibility(View.INVISIBLE);
		            Intent intent = new Intent();
		            intent.setType("image/*");
		            intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
			
		});
		
		return v;
	}

}
