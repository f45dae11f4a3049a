/*
 * Shows two photo cells in one of six layouts, chosen by the static Grid value (t1 to t6), and
 * lets the user fill each cell from an image chooser. A tap on a cell stores the cell number in
 * id, hides that cell's placeholder and starts the chooser. onActivityResult then reads id to load
 * the picked image into the matching TouchImageView or, on cancel, shows the placeholder again.
 * Delete and background buttons come from the host activity: delete empties a cell, and background
 * opens a color picker for the whole grid. Grid and the static context must be set before the view
 * is created.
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

public class Two_grid extends Fragment {

    /**
     * Read only in onCreateView, so a new value takes effect the next time the view is created.
     */
    public static String Grid = "1";
    /**
     * Cell the pending pick is for: 1 selects the first cell and any other value the second. It is
     * set by the cell taps and read when the result arrives.
     */
    short id = 1;
    LinearLayout mainBg;
    FrameLayout myLayout1,myLayout2;
    ImageView f1,f2;
    View rootView;
    /**
     * Used to build both TouchImageViews and the color picker dialog, so it must be set before
     * onCreateView runs.
     */
    public static Context context;
    /**
     * These belong to the host activity's layout, not the fragment's, so they are found through
     * getActivity().
     */
    public Button bg,del1,del2;
    /**
     * Starts at white and afterwards holds the last background color
     * confirmed in the picker, which it reopens with.
     */
    int colormain = Color.WHITE;
    TouchImageView img1,img2;
    /**
     * Path of the latest pick, used only for printing; getPath may leave it null.
     */
    String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_CANCELED) {


            if (id == 1) {
                Uri selectedImageUri = data.getData();
                imagePath = getPath(selectedImageUri);
                System.out.println("Image Path : " + imagePath);
                img1.setImageURI(selectedImageUri);
                // Sets the zoom limit of the cell's view to 6.
                img1.setMaxZoom(6f);
                // Takes the view out of the cell first, as a cell that already shows a pick holds
                // it and a view can have only one parent.
                myLayout1.removeView(img1);
                myLayout1.addView(img1);

            } else {
                Uri selectedImageUri = data.getData();
                imagePath = getPath(selectedImageUri);
                System.out.println("Image Path : " + imagePath);
                img2.setImageURI(selectedImageUri);
                img2.setMaxZoom(6f);
                myLayout2.removeView(img2);
                myLayout2.addView(img2);
            }

        } else {
            // On cancel the cell keeps whatever it showed, and its placeholder, hidden by the tap,
            // is made visible again.
            if (id == 1) {
                f1.setVisibility(View.VISIBLE);
            } else {
                f2.setVisibility(View.VISIBLE);
            }

        }


    }


    // And to convert the image URI to the direct file system path of the image file
    public String getPath(Uri uri) {
        // Asks the provider only for the file path column.
        String[] projection = {MediaStore.Images.Media.DATA};
        // With managedQuery, closing the cursor is left to the activity.
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        // A document or cloud provider may answer no cursor, no DATA column or no row: no path.
        if (cursor == null) {
            return null;
        }
        int column_index = cursor
                .getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index < 0 || !cursor.moveToFirst()) {
            return null;
        }
        // Returns the path from the first row, which may itself be null.
        return cursor.getString(column_index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Each branch inflates one layout and finds the same three views in it. Matching is exact
        // and case sensitive.
        if (Grid.equals("t1")) {
            rootView = inflater.inflate(R.layout.two_grid_horizontal, null);
            Log.e("This View", "1");
            myLayout1 = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);
            myLayout2 = (FrameLayout) rootView.findViewById(R.id.FrameLayout2);
            mainBg=(LinearLayout)rootView.findViewById(R.id.mainBg);

        } else if (Grid.equals("t2")) {
            rootView = inflater.inflate(R.layout.two_grid_vertical, null);
            Log.e("This View", "2");
            myLayout1 = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);
            myLayout2 = (FrameLayout) rootView.findViewById(R.id.FrameLayout2);
            mainBg=(LinearLayout)rootView.findViewById(R.id.mainBg);

        } else if (Grid.equals("t3")) {
            rootView = inflater.inflate(R.layout.two_grid_angle, null);
            Log.e("This View", "3");
            myLayout1 = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);
            myLayout2 = (FrameLayout) rootView.findViewById(R.id.FrameLayout2);
            mainBg=(LinearLayout)rootView.findViewById(R.id.mainBg);
            // The angle layout makes its second cell a square whose side is half of
            // HeightWidth.getW(), by integer division: 1080 gives 540 by 540, and 1081 also gives
            // 540.
            myLayout2.getLayoutParams().height  = (HeightWidth.getW()/2);
            myLayout2.getLayoutParams().width= (HeightWidth.getW()/2);

        } else if (Grid.equals("t4")) {
            rootView = inflater.inflate(R.layout.two_grid_1_2_vertical, null);
            Log.e("This View", "4");
            myLayout1 = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);
            myLayout2 = (FrameLayout) rootView.findViewById(R.id.FrameLayout2);
            mainBg=(LinearLayout)rootView.findViewById(R.id.mainBg);

        } else if (Grid.equals("t5")) {
            rootView = inflater.inflate(R.layout.two_grid_1_2_horizontal, null);
            Log.e("This View", "5");
            myLayout1 = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);
            myLayout2 = (FrameLayout) rootView.findViewById(R.id.FrameLayout2);
            mainBg=(LinearLayout)rootView.findViewById(R.id.mainBg);

        } else if (Grid.equals("t6")) {
            rootView = inflater.inflate(R.layout.two_grid_2_1_horizontal, null);
            Log.e("This View", "6");
            myLayout1 = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);
            myLayout2 = (FrameLayout) rootView.findViewById(R.id.FrameLayout2);
            mainBg=(LinearLayout)rootView.findViewById(R.id.mainBg);

        }

      // These are found after the branches, so every layout must contain f1 and f2.
      f1=(ImageView)rootView.findViewById(R.id.f1);
        f2=(ImageView)rootView.findViewById(R.id.f2);

        // Fresh, unattached views are made each time the view is created; a cell's view is only
        // added once a pick arrives.
        img1=new TouchImageView(context);
        img2=new TouchImageView(context);

        // The listeners set below replace any from an earlier view, so the buttons act on the
        // latest cells.
        bg=(Button)getActivity().findViewById(R.id.btn_bg);
        del1=(Button)getActivity().findViewById(R.id.btn_del1);
        del2=(Button)getActivity().findViewById(R.id.btn_del2);

        // Removing a view that is not attached does nothing, so delete on an empty cell only
        // paints it black and shows the placeholder.
        del1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("Clicked","Delete1");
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
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens with the last confirmed color. Its selection listener is empty,
                // so moving the wheel changes nothing until OK.
                ColorPickerDialogBuilder
                        .with(context)
                        .setTitle("Choose color")
                        .initialColor(colormain)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int color) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                // Only OK paints the grid background; cancel leaves both the
                                // background and colormain unchanged.
                                mainBg.setBackgroundColor(selectedColor);
                                colormain = selectedColor;

                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });
        // id is set before the chooser starts so that the result lands in this cell. The
        // placeholder stays hidden while the pick is open.
        myLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                id = 1;
                f1.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser lists the apps that can return an image.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);

            }
        });
        myLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first cell, marked 2.
                id = 2;
                f2.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);

            }
        });

        return rootView;
    }
}
