/*
 * Shows the details of one Item passed in the launching intent: its icon, name, size, package,
 * version and install date. It also loads a banner ad and an interstitial, then posts a runnable
 * that shows the interstitial five seconds later if it has finished loading by then. onDestroy
 * removes that runnable and destroys the banner.
 */
package com.quavazo.get.apk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppDetailActivity extends BaseActivity {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.text_view_package_name)
    TextView textViewPackageName;
    @BindView(R.id.text_view_version_name)
    TextView textViewVersionName;
    @BindView(R.id.text_view_version_code)
    TextView textViewVersionCode;
    @BindView(R.id.text_view_size)
    TextView textViewSize;
    @BindView(R.id.text_view_installed_on)
    TextView textViewInstalledOn;
    @BindView(R.id.text_view_app_name)
    TextView textViewAppName;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.upper_layout)
    RelativeLayout upperLayout;

    private Item mItem;
    private InterstitialAd mInterstitialAd;
    private Handler mHandler;
    private Runnable mRunnable;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detail);
        ButterKnife.bind(this);
        mContext = this;

        initViews();
    }

    public void initViews() {
        // The "Model" extra must be present. If it is missing, mItem is null and the next line
        // throws.
        mItem = (Item) getIntent().getSerializableExtra("Model");
        initToolbar(mContext, mItem.getName());
        Bitmap bitmap = getIntent().getParcelableExtra("Bitmap");
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Used when the launching intent did not carry a "Bitmap" extra.
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.getapkicon));
        }
        textViewAppName.setText(mItem.getName());
        double size = mItem.getSize();
        // The size is already a double, so nothing is truncated: 3,145,728 bytes gives 3 before
        // rounding.
        textViewSize.setText(String.valueOf(Utils.roundTwoDecimals(size / 1024 / 1024)) + " MB");
        // A null or empty value leaves the text that comes from the layout.
        if (!TextUtils.isEmpty(mItem.getPackageName())) {
            textViewPackageName.setText(mItem.getPackageName());
        }
        if (!TextUtils.isEmpty(mItem.getVersionName())) {
            textViewVersionName.setText(mItem.getVersionName());
        }
        textViewVersionCode.setText(String.valueOf(mItem.getVersionCode()));
        if (!TextUtils.isEmpty(mItem.getInstalledDate())) {
            textViewInstalledOn.setText(mItem.getInstalledDate());
        }
        //Admob
        adView.loadAd(getBannerAdRequest());
        mInterstitialAd = getInterstitialAd(mContext, getResources().getString(R.string.detail_int));
        mInterstitialAd.loadAd(getBannerAdRequest());
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // If the ad has not loaded within the five seconds, nothing is shown and the
                // runnable is not posted again.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        };
        mHandler.postDelayed(mRunnable, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable keeps it from showing an ad after the activity is gone. The null
        // check covers the case where initViews failed before these fields were set.
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        adView.destroy();
    }
}
