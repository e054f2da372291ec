/*
 * Shared base for the activities. It sets the toolbar title in white with an up button, sends the
 * up button to onBackPressed, turns on full screen, builds ad requests (with a test device when
 * isTest is set), creates interstitials that start loading at once, and shares an APK file through
 * a chooser.
 */
package com.quavazo.get.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class BaseActivity extends AppCompatActivity {
    /**
     * While false, ad requests are built without a test device.
     */
    private boolean isTest = false;

    public void initToolbar(Context context, String title) {
        // getSupportActionBar returns null when the theme has no action bar. The resulting
        // exception is caught and printed.
        try {
            // The title is wrapped in a font tag so that Html.fromHtml renders it in white.
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so this activity reports any menu item as consumed.
        return true;
    }

    public void fullScreen() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdRequest getBannerAdRequest() {
        if (isTest) {
            return new AdRequest.Builder().addTestDevice(getResources().getString(R.string.test_device_id)).build();
        } else {
            return new AdRequest.Builder().build();
        }
    }

    public InterstitialAd getInterstitialAd(Context c, String adId) {
        InterstitialAd interstitialAd = new InterstitialAd(c);
        interstitialAd.setAdUnitId(adId);
        // Loading starts here, so the ad may already be ready when the caller wants it.
        interstitialAd.loadAd(getBannerAdRequest());
        return interstitialAd;
    }

    public void shareApkFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A missing file does nothing, so no chooser is opened.
        if (file.exists()) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            intent.setType("application/vnd.android.package-archive");
            intent.putExtra(Intent.EXTRA_STREAM,
                    Uri.fromFile(file));
            startActivity(Intent.createChooser(intent, file.getName()));
        }
    }

}
