/*
 * Runs a screen that shows a square photo-grid frame, places a banner and an interstitial ad
 * around it, and saves or shares the frame as a PNG. onCreate starts both ads, makes the frame as
 * tall as the screen is wide, wires the cancel, save and share buttons, and puts grid fragments
 * into the frame according to letters in the "grid" intent extra. Save and share each show a
 * progress dialog, capture the frame's drawing cache and hand it to saveBitmap, which writes the
 * file, may open a share chooser and hides the dialog through HideProgress after a short delay.
 * The interstitial is shown on back, on cancel and after a successful save, each time only if it
 * has finished loading.
 */
package com.ad.photoeditor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalvadex.ProcessD;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lorratix.grids.Five_grid;
import com.lorratix.grids.Four_grid;
import com.lorratix.grids.Three_grid;
import com.lorratix.grids.Two_grid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import obdalio.picture.PGalleryUpdate;
import obdalio.popup.PToast;

public class MainPage extends Activity {
	/**
	 * Replaced in onCreate by the "grid" extra; the letters it contains choose which grid
	 * fragments are installed.
	 */
	String theme="1";
	FrameLayout mainFrame;
    /**
     * Screen size in pixels; only the width is used, to size the frame.
     */
    int w, h;
    Button btn_cancel,btn_save,btn_share;
    /**
     * The file most recently written by saveBitmap, later handed to the media scanner.
     */
    File MainImagePath;
    AdView adView;
    InterstitialAd interstitialAds;



    @Override
    public void onBackPressed() {
        // The activity is finished first; the interstitial opens only if it has finished loading,
        // otherwise back just closes this screen.
        super.onBackPressed();
        if (interstitialAds.isAdLoaded()){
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

		// Window features must be requested before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main_page);

		// The SDK is initialized before the interstitial and banner objects are built and loaded.
		AudienceNetworkAds.initialize(this);

        interstitialAds = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Set listeners for the Interstitial Ad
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
                 // Only a successful load has a visible effect; the other callbacks are empty, so
                 // a failed load simply leaves isAdLoaded false and every show below is skipped.
                 PToast.showT(MainPage.this,"Welcome");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAds.loadAd();

        adView = new AdView(MainPage.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = findViewById(R.id.adview_countainer);
        adContainer.addView(adView);
// Request an ad
        adView.loadAd();

        // The launching intent must carry extras with a "grid" string; getExtras() gives null
        // otherwise and this call fails.
        theme=getIntent().getExtras().getString("grid");

        mainFrame = (FrameLayout) findViewById(R.id.mainFrame);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        MainPage.this.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        w = displaymetrics.widthPixels;
        h = displaymetrics.heightPixels;
            // The frame is made square at the screen width, e.g. a 1080 by 1920 display gives a
            // 1080 by 1080 frame.
            mainFrame.getLayoutParams().height=w;
            mainFrame.getLayoutParams().width=w;
        btn_cancel=(Button) findViewById(R.id.btn_cancel);
        btn_save=(Button) findViewById(R.id.btn_save);
        btn_share=(Button) findViewById(R.id.btn_share);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (interstitialAds.isAdLoaded()){
                    interstitialAds.show();
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here is hidden by saveBitmap through HideProgress on both the
                // success and the failed-write path.
                ProcessD.showDialog(MainPage.this);
                takeScreenshot();
                // The name is a millisecond timestamp, so each press writes a new file rather than
                // overwriting the last one.
                saveBitmap(takeScreenshot(),false,""+System.currentTimeMillis());
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcessD.showDialog(MainPage.this);
                takeScreenshot();
                saveBitmap(takeScreenshot(),true,""+System.currentTimeMillis());
            }
        });
        // These are separate ifs, not else-ifs, so a value containing several of the letters
        // commits several replace transactions into the same frame, and the one committed last
        // stays, e.g. a value with both "t" and "r" ends with Three_grid.
        if(theme.contains("t")){
            // The grid value and this activity are passed through static fields on the fragment
            // class, set before the fragment is constructed, rather than through fragment
            // arguments.
            Two_grid.Grid=theme;
            Two_grid.context = this;
            Fragment f = new Two_grid();
            FragmentManager fm = this.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.mainFrame, f);
            ft.commit();
        }if(theme.contains("r")){

			Three_grid.Grid=theme;
            Three_grid.context = this;
            Fragment f = new Three_grid();
            FragmentManager fm = this.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.mainFrame, f);
            ft.commit();
        }if(theme.contains("f")){
            Four_grid.Grid=theme;
            Four_grid.context = this;
            Fragment f = new Four_grid();
            FragmentManager fm = this.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.mainFrame, f);
            ft.commit();
        }if(theme.contains("i")){
            Five_grid.Grid=theme;
            Five_grid.context = this;
            Fragment f = new Five_grid();
            FragmentManager fm = this.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.mainFrame, f);
            ft.commit();
        }
	}


    // Captures the grid frame through its drawing cache
    protected Bitmap takeScreenshot() {
        // Captures only the grid frame, not the buttons or the banner.
        View rootView = findViewById(R.id.mainFrame);
        rootView.setDrawingCacheEnabled(true);
        // The bitmap returned belongs to the view's drawing cache rather than being a separate
        // copy.
        return rootView.getDrawingCache();
    }

    /**
     * Writes the bitmap as a PNG under a folder named after the app on external storage,
     * optionally opens a share chooser, then hides the progress dialog, shows an interstitial if
     * loaded and asks the media scanner to index the file. A failed write only hides the dialog
     * and says so.
     */
    protected void saveBitmap(Bitmap bitmap,boolean isShare,String name) {

        // FileOutputStream does not create folders, so if the app-named folder is absent the write
        // fails and the catch branch runs.
        MainImagePath = new File(Environment.getExternalStorageDirectory() + "/"+ getResources().getString(R.string.app_name)+"/"+name+".png");

        // try-with-resources closes the stream whether or not compress succeeds.
        try (FileOutputStream fos = new FileOutputStream(MainImagePath)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            // Nothing was saved: the user is told so, and nothing is shared or scanned.
            Log.e("GREC", e.getMessage(), e);
            HideProgress();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        if(isShare){
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            String imagePath1 = Environment.getExternalStorageDirectory() + "/"+ getResources().getString(R.string.app_name)+"/"+name+".png";
            File imageFileToShare = new File(imagePath1);
            Uri uri = Uri.fromFile(imageFileToShare);
            share.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(share, "Share Via"));

        }
        // Hiding the dialog is delayed by HideProgress, so it stays up for at least that delay
        // after the file is written.
        HideProgress();
        if (interstitialAds.isAdLoaded()){
            interstitialAds.show();
        }
        Toast.makeText(this, "Image Saved Successfully",Toast.LENGTH_SHORT).show();
        // Asks the media scanner to index the new file so gallery apps can list it.
        PGalleryUpdate.UpdatewithMediaScanner(this,MainImagePath.getAbsolutePath());
    }

	/**
	 * Static, so it touches only ProcessD and no instance state.
	 */
	public static void HideProgress(){
		Thread timer = new Thread() {
            public void run() {
                super.run();
                try {
                    // Waits 600 ms off the main thread before hiding the dialog.
                    sleep(600);
                } catch (Exception e) {

                } finally {
                   // In finally, so the dialog is hidden even if the sleep is interrupted.
                   ProcessD.hide();
                }
            }
        };
        timer.start();
	}
}
