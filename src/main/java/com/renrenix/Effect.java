/*
 * Lets the user pick a gallery image, lay one of 22 semi-transparent overlay drawables on it, and
 * save or share a square capture of the framed result, with banner and interstitial ads around
 * those actions. onCreate wires every view and at once launches an image picker, and
 * onActivityResult either shows the pick or closes the screen. Thumbnail taps go through
 * setImageview, while save and share both call takeScreenShotforSaveandShare and then saveBitmap,
 * which writes a PNG, may open a share chooser, and closes the progress dialog through
 * HideProgress. The interstitial loaded in onCreate is shown, when ready, after a save, a cancel
 * or a back press.
 */
package com.renrenix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ad.photoeditor.R;
import com.jalvadex.HeightWidth;
import com.jalvadex.ProcessD;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import obdalio.picture.PGalleryUpdate;
import obdalio.popup.PToast;

public class Effect extends Activity {
    /**
     * Set from getPath after each pick; it is only printed, and is null when the provider yields
     * no path.
     */
    String selectedPath;
    View rootView1;
    /**
     * Holds the latest capture and is replaced on every takeScreenShotforSaveandShare call.
     */
    Bitmap bmps;
    /**
     * image_view shows the picked picture and reopens the picker when tapped, effect_view shows
     * the chosen overlay, and thumb1 to thumb22 each choose one overlay.
     */
    ImageView effect_view, image_view, thumb1, thumb2, thumb3, thumb4, thumb5, thumb6,
            thumb7, thumb8, thumb9, thumb10, thumb11, thumb12, thumb13, thumb14, thumb15,
            thumb16, thumb17, thumb18, thumb19, thumb20, thumb21, thumb22;
    Button cancel, save, share;
    /**
     * Target file of the latest saveBitmap call, reused after the write for the media scanner
     * path.
     */
    File MainImagePath;
    FrameLayout mainFrameLayout;
    InterstitialAd interstitialAds;
    AdView adView;
    /**
     * Overlay drawables in thumbnail order: thumbN applies imageId[N-1], so thumb22 uses index 21.
     * Adding a thumbnail needs both an entry here and a listener in onCreate.
     */
    int[] imageId = {
            R.drawable.overlay_1,
            R.drawable.overlay_2,
            R.drawable.overlay_3,
            R.drawable.overlay_4,
            R.drawable.overlay_5,
            R.drawable.overlay_6,
            R.drawable.overlay_7,
            R.drawable.overlay_8,
            R.drawable.overlay_9,
            R.drawable.overlay_10,
            R.drawable.overlay_11,
            R.drawable.overlay_12,
            R.drawable.overlay_13,
            R.drawable.overlay_14,
            R.drawable.overlay_15,
            R.drawable.overlay_16,
            R.drawable.overlay_17,
            R.drawable.overlay_18,
            R.drawable.overlay_19,
            R.drawable.overlay_20,
            R.drawable.overlay_21,
            R.drawable.overlay_22
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, since both picker launches use 1. Any result other than OK,
        // such as backing out of the picker, closes the screen, even when the picker was reopened
        // by tapping the image.
        if (resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            selectedPath = getPath(selectedImageUri);
            System.out.println("Image Path : " + selectedPath);

            image_view.setImageURI(selectedImageUri);
            image_view.setImageBitmap(takeScreenShotforSaveandShare());

        } else {
            finish();
        }
    }

    /**
     * Maps a content Uri to a file path through the MediaStore DATA column. The path is used only
     * for the log line above, and is null when the provider answers no cursor, column or row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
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
    public void onBackPressed() {
        // super finishes the activity first, and the interstitial, if already loaded, is then
        // shown as the screen closes.
        super.onBackPressed();

        if (interstitialAds.isAdLoaded()) {
            interstitialAds.show();
        }
    }

    // The ads hold this screen's views and listeners, so they are released with it.
    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAds.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature is only allowed before content is added, so this has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.effect);

        mainFrameLayout = (FrameLayout) findViewById(R.id.mainFrame);

        effect_view = (ImageView) findViewById(R.id.effect_View);
        image_view = (ImageView) findViewById(R.id.image_View);
        // Width and height both take HeightWidth.getW(), which makes the frame square; the crop in
        // takeScreenShotforSaveandShare then starts at row 0.
        mainFrameLayout.getLayoutParams().width = HeightWidth.getW();
        mainFrameLayout.getLayoutParams().height = HeightWidth.getW();

        AudienceNetworkAds.initialize(Effect.this);
        // The banner is attached to adview_container and loaded straight away.
        adView = new AdView(Effect.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adview_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Loaded once per screen. The listener only reacts to a finished load, with a welcome
        // toast; every other callback is empty, so a failed load just leaves isAdLoaded false and
        // the ad is never shown.
        interstitialAds = new InterstitialAd(Effect.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAds.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                PToast.showT(Effect.this, "Welcome");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAds.loadAd();

        thumb1 = (ImageView) findViewById(R.id.ef1);
        thumb2 = (ImageView) findViewById(R.id.ef2);
        thumb3 = (ImageView) findViewById(R.id.ef3);
        thumb4 = (ImageView) findViewById(R.id.ef4);
        thumb5 = (ImageView) findViewById(R.id.ef5);
        thumb6 = (ImageView) findViewById(R.id.ef6);
        thumb7 = (ImageView) findViewById(R.id.ef7);
        thumb8 = (ImageView) findViewById(R.id.ef8);
        thumb9 = (ImageView) findViewById(R.id.ef9);
        thumb10 = (ImageView) findViewById(R.id.ef10);
        thumb11 = (ImageView) findViewById(R.id.ef11);
        thumb12 = (ImageView) findViewById(R.id.ef12);
        thumb13 = (ImageView) findViewById(R.id.ef13);
        thumb14 = (ImageView) findViewById(R.id.ef14);
        thumb15 = (ImageView) findViewById(R.id.ef15);
        thumb16 = (ImageView) findViewById(R.id.ef16);
        thumb17 = (ImageView) findViewById(R.id.ef17);
        thumb18 = (ImageView) findViewById(R.id.ef18);
        thumb19 = (ImageView) findViewById(R.id.ef19);
        thumb20 = (ImageView) findViewById(R.id.ef20);
        thumb21 = (ImageView) findViewById(R.id.ef21);
        thumb22 = (ImageView) findViewById(R.id.ef22);

        cancel = (Button) findViewById(R.id.btn_cancel);
        save = (Button) findViewById(R.id.btn_save);
        share = (Button) findViewById(R.id.btn_share);

        // The picker opens as soon as the screen is created, under request code 1, the same code
        // the image tap uses.
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), 1);

        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(i, "Select Picture"), 1);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs before the ad check, so the screen closes whether or not an
                // interstitial is ready.
                Effect.this.finish();
                if (interstitialAds.isAdLoaded()) {
                    interstitialAds.show();
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed by HideProgress inside saveBitmap, on
                // both the success and the failure path.
                ProcessD.showDialog(Effect.this);
                // The current time in milliseconds names the file, so a later save with the same
                // millisecond value would overwrite the earlier PNG.
                saveBitmap(takeScreenShotforSaveandShare(), false, System.currentTimeMillis()
                        + "");

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as save, except saveBitmap also offers the written file in a share
                // chooser.
                ProcessD.showDialog(Effect.this);
                saveBitmap(takeScreenShotforSaveandShare(), true, System.currentTimeMillis()
                        + "");
            }
        });

        thumb1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[0]);
            }
        });
        thumb2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[1]);
            }
        });
        thumb3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[2]);
            }
        });

        thumb4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[3]);
            }
        });

        thumb5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[4]);
            }
        });

        thumb6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[5]);
            }
        });

        thumb7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[6]);
            }
        });
        thumb8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[7]);
            }
        });

        thumb9.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[8]);
            }
        });

        thumb10.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[9]);
            }
        });

        thumb11.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[10]);
            }
        });

        thumb12.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[11]);
            }
        });
        thumb13.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[12]);
            }
        });

        thumb14.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[13]);
            }
        });

        thumb15.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[14]);
            }
        });

        thumb16.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[15]);
            }
        });

        thumb17.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[16]);
            }
        });
        thumb18.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[17]);
            }
        });

        thumb19.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[18]);
            }
        });

        thumb20.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[19]);
            }
        });

        thumb21.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[20]);
            }
        });
        thumb22.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageview(imageId[21]);
            }
        });
    }

    /**
     * Replaces any previous overlay rather than stacking a new one, and fixes its opacity at 40%
     * so the picked image shows through; every overlay gets this same alpha.
     */
    protected void setImageview(int i) {
        effect_view.setImageResource(i);
        effect_view.setAlpha(0.4f);

    }

    public Bitmap takeScreenShotforSaveandShare() {
        rootView1 = mainFrameLayout;
        // Turning the cache off and then on drops the old cached bitmap, so getDrawingCache
        // renders the frame as it looks now, including the current overlay.
        rootView1.setDrawingCacheEnabled(false);
        rootView1.setDrawingCacheEnabled(true);
        bmps = rootView1.getDrawingCache();
        // Crops a width-by-width square starting (height - width) / 2 rows down, so it is
        // vertically centred. For a 1080x1440 frame that is rows 180 to 1259, and with the square
        // frame set in onCreate the offset is 0. A frame shorter than it is wide would give a
        // negative offset, which createBitmap rejects with an exception.
        bmps = Bitmap.createBitmap(bmps, 0, (bmps.getHeight() - bmps.getWidth()) / 2, bmps.getWidth(), bmps.getWidth());
        rootView1.setDrawingCacheEnabled(false);
        rootView1 = new View(this);

        return bmps;
    }

    /**
     * Writes the bitmap as <external storage>/<app_name>/<imageName>.png and, when isShare is set,
     * offers it in a share chooser. When writing fails the user is told so, and nothing is shared
     * or scanned.
     */
    protected void saveBitmap(Bitmap bitmap, boolean isShare, String imageName) {

        // The app_name folder is not created here; if it is absent, opening the stream throws and
        // the catch branch reports the failure.
        MainImagePath = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/"
                + imageName + ".png");

        // try-with-resources closes the stream on both paths. The quality of 100 has no effect for
        // PNG, which is lossless.
        try (FileOutputStream fos = new FileOutputStream(MainImagePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            // The dialog is closed before returning so it does not stay open after a failed write.
            HideProgress();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            // Rebuilds the same path as MainImagePath.
            String imagePath1 = Environment.getExternalStorageDirectory()
                    + "/" + getResources().getString(R.string.app_name)
                    + "/" + imageName + ".png";
            File imageFileToShare = new File(imagePath1);
            Uri uri = Uri.fromFile(imageFileToShare);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // startActivity returns at once, so the success toast, the media scan and the
            // interstitial below all run while the chooser is open.
            startActivity(Intent.createChooser(share, "Share Via"));

        }

        HideProgress();
        Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
        // The path reaches PGalleryUpdate only after the write has succeeded, since the failure
        // branch returns earlier.
        PGalleryUpdate.UpdatewithMediaScanner(Effect.this, MainImagePath.getAbsolutePath());
        if (interstitialAds.isAdLoaded()) {
            interstitialAds.show();
        }
    }

    /**
     * Closes the ProcessD dialog after a 600 ms pause on a new thread, so the caller returns
     * straight away. The hide sits in finally, so it still runs if the sleep is interrupted.
     */
    public static void HideProgress() {
        Thread timer = new Thread() {
            public void run() {
                super.run();
                try {
                    sleep(600);
                } catch (Exception e) {
                } finally {
                    ProcessD.hide();
                }
            }
        };
        timer.start();
    }

}
