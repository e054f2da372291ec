/*
 * Lists the files in the GetApk folder on external storage as rows that all share one generic
 * icon. Sharing is the only action: the save button is hidden, and row clicks and save clicks do
 * nothing. A banner ad is loaded, and an interstitial is posted to show after five seconds.
 * onDestroy drops every pending handler post and destroys the banner.
 */
package com.quavazo.get.apk;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedAppsActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Set by its own findViewById call with the same id as recyclerView, so both fields point to
     * the same view.
     */
    RecyclerView mRecyclerView;
    private Context mContext;
    private Adapter mAdapter;
    private InterstitialAd mInterstitialAd;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_apps);
        ButterKnife.bind(this);
        mContext = this;
        initViews();
    }

    public void initViews() {
        mRecyclerView = findViewById(R.id.recycler_view);
        //Admob banner ad
        adView.loadAd(getBannerAdRequest());
        //Admob full screen ad
        mInterstitialAd = getInterstitialAd(mContext, getResources().getString(R.string.saved_interstitial));
        try {
            getSupportActionBar().setTitle("Saved Apks");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setRecyclerView();
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs five seconds after initViews unless onDestroy has already removed it.
                mInterstitialAd.show();
            }
        }, 5000);
    }

    public void setRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getAllFilesNames();
    }

    public void getAllFilesNames() {
        List<Item> list = new ArrayList();
        try {
            // This is the same folder that onClickShare rebuilds paths against below.
            String path = Environment.getExternalStorageDirectory().toString() + "/GetApk";
            Log.d("Files", "Path: " + path);
            File f = new File(path);
            // listFiles returns null if the folder is missing or cannot be read. The length read
            // on the next line then throws, the catch below swallows the exception, and the list
            // stays empty.
            File file[] = f.listFiles();
            Log.d("Files", "Size: " + file.length);
            // One drawable instance is reused as the icon for every row.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.android_icon);
            for (int i = 0; i < file.length; i++) {
                Log.d("Files", "FileName:" + file[i].getName());
                Item app = new Item();
                app.setName(file[i].getName());
                app.setPath(file[i].getPath());
                app.setIcon(drawable);
                // The file length is in bytes; the adapter turns it into MB for display.
                app.setSize(file[i].length());
                list.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even after an exception, so the adapter gets whatever items were added before
        // the failure.
        setRecyclerViewAdapter(list);
    }

    public void setRecyclerViewAdapter(List<Item> list) {
        // Passing true hides the save button on every row.
        mAdapter = new Adapter(list, mContext, true) {
            @Override
            void onClickSave(String filePath, String fileName) {
                //Do nothing
            }

            @Override
            void onClickShare(String filePath, String fileName) {
                // The path is rebuilt from the file name inside the listed folder, so it names the
                // same file that was listed.
                String path = Environment.getExternalStorageDirectory().getPath() + "/GetApk/" + fileName;
                File f = new File(path);
                shareApkFile(f);
            }

            @Override
            void onClickApp(Item item) {
                //Do nothing
            }
        };
        // When the caller is already on the UI thread, as it is from onCreate, runOnUiThread runs
        // this at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setAdapter(mAdapter);
            }
        });
    }

    private void shareFile(File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // A missing file does nothing, so no chooser is opened.
        if (file.exists()) {
            share.setType("image/*");
            share.setType("video/*");
            share.putExtra(Intent.EXTRA_STREAM,
                    Uri.fromFile(file));
            startActivity(Intent.createChooser(share, file.getName()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes directly instead of using the base class's onBackPressed.
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on this handler, including the delayed
        // interstitial.
        mHandler.removeCallbacksAndMessages(null);
        adView.destroy();
    }
}
