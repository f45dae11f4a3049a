package com.lorratix.single;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.photoeditor.R;
import com.jalvadex.Font;
import com.jalvadex.GetText;
import com.jalvadex.HeightWidth;
import com.jalvadex.IsCamera;
import com.jalvadex.ProcessD;
import com.jalvadex.Stickers;
import com.jalvadex.TF;
import com.renrenix.Effect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import obdalio.picture.PGalleryUpdate;

/**
 * Single photo editor. It opens the camera (IsCamera set) or the image picker at start, lays a
 * sticker and a line of text in a chosen font over the photo, and saves or shares the square
 * frame as a PNG.
 */
public class Single extends Activity {
    /**
     * Stickers puts the chosen sticker straight into this view.
     */
    public static ImageView img_stickers;
    ImageView image_view;
    TextView text_view;
    FrameLayout mainFrameLayout;
    Button sticker, text, font, cancel, save, share;
    File MainImagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, including backing out of the camera or the picker, closes the screen
        // because there is no photo to edit.
        if (resultCode == RESULT_OK) {
            // Request codes are the ones onCreate passes: 2 for the camera, anything else for the
            // picker.
            if (requestCode == 2) {
                // The camera hands back its picture as the "data" bitmap extra.
                image_view.setImageBitmap((Bitmap) data.getExtras().get("data"));
            } else {
                // The picker answers with a content Uri, which may point at a document that has no
                // file path.
                image_view.setImageURI(data.getData());
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.single);

        mainFrameLayout = (FrameLayout) findViewById(R.id.mainFrame);
        image_view = (ImageView) findViewById(R.id.image_View);
        // Reassigned on every onCreate, so Stickers always writes into the view of the Single
        // created last.
        img_stickers = (ImageView) findViewById(R.id.sticker_View);
        text_view = (TextView) findViewById(R.id.text_View);
        // A square frame, as in Effect, so the saved picture is square.
        mainFrameLayout.getLayoutParams().width = HeightWidth.getW();
        mainFrameLayout.getLayoutParams().height = HeightWidth.getW();

        sticker = (Button) findViewById(R.id.btn_sticker);
        text = (Button) findViewById(R.id.btn_text);
        font = (Button) findViewById(R.id.btn_font);
        cancel = (Button) findViewById(R.id.btn_cancel);
        save = (Button) findViewById(R.id.btn_save);
        share = (Button) findViewById(R.id.btn_share);

        // Request code 2 is the camera, 1 the image picker.
        if (IsCamera.getCameraStart()) {
            // No output Uri is given, so the camera answers with only the small bitmap read in
            // onActivityResult.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        } else {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(i, "Select Picture"), 1);
        }

        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Single.this, Stickers.class));
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Single.this, GetText.class));
            }
        });
        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Single.this, Font.class));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Single.this.finish();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveBitmap closes this dialog on both its success and failure paths.
                ProcessD.showDialog(Single.this);
                // The file is named by the time in milliseconds. Flow.saved parses that name back
                // into a number.
                saveBitmap(takeScreenShotforSaveandShare(), false, System.currentTimeMillis() + "");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcessD.showDialog(Single.this);
                saveBitmap(takeScreenShotforSaveandShare(), true, System.currentTimeMillis() + "");
            }
        });
    }

    /**
     * GetText and Font hand their choice back through TF, so the text is redrawn each time one of
     * them closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        text_view.setText(TF.TextName);
        TF.setTypefaces(this, text_view, TF.FontName);
    }

    public Bitmap takeScreenShotforSaveandShare() {
        // Turning the cache off first drops any older cache, so the copy shows the frame as it is
        // now.
        mainFrameLayout.setDrawingCacheEnabled(false);
        mainFrameLayout.setDrawingCacheEnabled(true);
        // A copy, because the cache bitmap is released when caching is disabled.
        Bitmap bmp = Bitmap.createBitmap(mainFrameLayout.getDrawingCache());
        mainFrameLayout.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * Writes the bitmap as <external storage>/<app_name>/<imageName>.png and, when isShare is set,
     * offers it in a share chooser. When writing fails the user is told so, and nothing is shared
     * or scanned.
     */
    protected void saveBitmap(Bitmap bitmap, boolean isShare, String imageName) {
        // The folder is not created here. If it is missing, opening the stream throws and the
        // failure path runs, which Flow.shareFails relies on.
        MainImagePath = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/"
                + imageName + ".png");
        try (FileOutputStream fos = new FileOutputStream(MainImagePath)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            // Nothing was saved: the user is told so, and nothing is shared or scanned.
            Log.e("GREC", e.getMessage(), e);
            Effect.HideProgress();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(MainImagePath));
            startActivity(Intent.createChooser(share, "Share Via"));
        }

        Effect.HideProgress();
        Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
        // The scan is sent last. Flow.saved expects it as the latest broadcast.
        PGalleryUpdate.UpdatewithMediaScanner(Single.this, MainImagePath.getAbsolutePath());
    }
}
