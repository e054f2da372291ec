/*
 * Builds one Item for each package that PackageManager reports as installed, shows them in a
 * RecyclerView, and routes the adapter's save, share and open callbacks back into this activity.
 * onCreate binds the views and then calls initViews. initViews sets up the toolbar, drawer and
 * banner ad, asks for storage write permission and fills the list. Saving copies the package's
 * source file into GetApk. Opening a row passes the Item and a Bitmap of its icon to
 * AppDetailActivity.
 */
package com.quavazo.get.apk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the installed apps. Each one can be saved to GetApk, shared as an APK or opened in detail.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private Context mContext;
    private Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the @BindView lookups search the layout that
        // setContentView has just inflated.
        ButterKnife.bind(this);
        mContext = this;
        initViews();
    }

    public void initViews() {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        //Admob banner ad
        adView.loadAd(getBannerAdRequest());
        // requestPermissions returns at once, so setRecyclerView below builds the list whatever
        // the user answers.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        setRecyclerView();
    }

    public void setRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getInstalledApps();
    }

    public void getInstalledApps() {
        List<Item> list = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // Flags 0 ask for no optional data; every field read below is part of the basic
        // PackageInfo.
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            ApplicationInfo info = packageInfo.applicationInfo;
            Item app = new Item();
            app.setName(info.loadLabel(packageManager).toString());
            app.setIcon(info.loadIcon(packageManager));
            app.setPackageName(packageInfo.packageName);
            app.setVersionName(packageInfo.versionName);
            app.setVersionCode(packageInfo.versionCode);
            // sourceDir is the same file that gets measured, saved and shared.
            app.setPath(info.sourceDir);
            // Sizes are stored in bytes; the adapter shows them in megabytes.
            app.setSize(new File(info.sourceDir).length());
            // firstInstallTime is in epoch milliseconds. It is formatted once here, so the detail
            // screen receives plain text.
            app.setInstalledDate(DateFormat.getDateInstance().format(new Date(packageInfo.firstInstallTime)));
            list.add(app);
        }
        setRecyclerViewAdapter(list);
    }

    public void setRecyclerViewAdapter(List<Item> list) {
        // An anonymous Adapter whose three click hooks call back into this activity, so every row
        // action runs with this activity's context.
        mAdapter = new Adapter(list, mContext) {
            @Override
            void onClickSave(String filePath, String fileName) {
                // fileName becomes the saved file's base name. A row named Notes is saved as
                // GetApk/Notes.apk.
                saveApkFile(new File(filePath), fileName);
            }

            @Override
            void onClickShare(String filePath, String fileName) {
                shareApkFile(new File(filePath));
            }

            @Override
            void onClickApp(Item item) {
                Intent intent = new Intent(mContext, AppDetailActivity.class);
                // The Item travels serialized, and its transient icon is lost on the way, so the
                // icon goes separately as a Bitmap.
                intent.putExtra("Model", item);
                intent.putExtra("Bitmap", toBitmap(item.getIcon()));
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Copies the APK to GetApk on external storage as "name.apk", the folder SavedAppsActivity
     * lists.
     */
    public void saveApkFile(File apk, String name) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/GetApk");
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the folder is still missing, the
            // FileOutputStream below throws and the catch shows the failure toast.
            dir.mkdirs();
        }
        // Try-with-resources closes both streams even when the copy fails. FileOutputStream
        // truncates any existing file of the same name, so saving twice overwrites the first copy.
        try (InputStream in = new FileInputStream(apk);
             OutputStream out = new FileOutputStream(new File(dir, name + ".apk"))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read are written, because the last chunk is usually
                // partial. For example, 5242880 bytes take exactly 640 full reads of 8192.
                out.write(buffer, 0, read);
            }
            // Shown only after the whole file has been copied without an exception.
            Toast.makeText(mContext, name + " saved in GetApk", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, name + " could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap toBitmap(Drawable drawable) {
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no natural size.
        // createBitmap rejects sizes below 1, so such a drawable falls back to 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds span the whole canvas so the drawable fills the bitmap rather than drawing at its
        // old bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only this item starts another screen. Any other item just closes the drawer, and
        // returning true marks the item as handled.
        if (item.getItemId() == R.id.nav_saved_apks) {
            startActivity(new Intent(mContext, SavedAppsActivity.class));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the banner ad's resources when the activity goes away.
        adView.destroy();
    }
}
