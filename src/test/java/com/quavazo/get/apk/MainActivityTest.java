/*
 * Robolectric tests that register two packages with the shadow PackageManager, each backed by a
 * temporary file of random bytes. setUp then launches the app's launcher activity. The packages
 * are installed before the activity is built, so the list made in onCreate already contains them.
 * Each test drives MainActivity through its rows or drawer and checks the text shown, the saved
 * file, or the Intent started.
 */
package com.quavazo.get.apk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File notesApk;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // 5242880 is 5 × 1048576 and 1572864 is 1.5 × 1048576, which gives the expected 5.0 MB and
        // 1.5 MB.
        notesApk = install("com.example.notes", "Notes", 5242880);
        install("com.example.maps", "Maps", 1572864);
        // Started as the launcher starts it: the manifest's MAIN/LAUNCHER activity of this package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavazo.get.apk");
        // The cast to MainActivity fails the test if the manifest's launcher is some other class.
        activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    private File install(String packageName, String label, int size) throws Exception {
        File apk = folder.newFile(packageName + ".apk");
        byte[] bytes = new byte[size];
        // Seeding with the size makes the content repeatable, and two sizes give two different
        // files for the byte comparison.
        new Random(size).nextBytes(bytes);
        Files.write(apk.toPath(), bytes);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.versionCode = 21;
        // A fixed install time, so rowOpensDetailsOfThatApp can format the same instant itself.
        info.firstInstallTime = 86400000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns nonLocalizedLabel when it is set, so this is the name shown in the
        // row.
        info.applicationInfo.nonLocalizedLabel = label;
        // The app's sourceDir is this temporary file, so its listed size equals the size argument
        // and save and share act on it.
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return apk;
    }

    private View row(String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only rows attached as children are searched. A name that is not laid out ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.text_view_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsInstalledAppsWithSizesInMegabytes() {
        assertEquals("5.0 MB", text(row("Notes"), R.id.text_view_size));
        assertEquals("1.5 MB", text(row("Maps"), R.id.text_view_size));
    }

    @Test
    public void saveCopiesApkIntoGetApk() throws Exception {
        // The saved copy lands under Robolectric's external storage directory, named after the
        // row's label.
        row("Notes").findViewById(R.id.image_view_save).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "GetApk/Notes.apk");
        // Compared byte for byte, so a partial or truncated copy fails.
        assertArrayEquals(Files.readAllBytes(notesApk.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareSendsApkThroughChooser() {
        row("Notes").findViewById(R.id.image_view_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send Intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The stream is a file URI of the installed APK itself, not of a copy.
        assertEquals(Uri.fromFile(notesApk), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rowOpensDetailsOfThatApp() {
        row("Notes").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Android hands the intent over parcelled, so the Item must survive serialization.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Built from the unparcelled Intent, so any Item field lost in serialization would show up
        // in the checks below.
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, received).setup().get();
        assertEquals("Notes", detail.textViewAppName.getText().toString());
        assertEquals("com.example.notes", detail.textViewPackageName.getText().toString());
        assertEquals("2.1", detail.textViewVersionName.getText().toString());
        assertEquals("21", detail.textViewVersionCode.getText().toString());
        assertEquals("5.0 MB", detail.textViewSize.getText().toString());
        // The expected text uses the same default-locale formatter, so the check does not depend
        // on the machine's locale.
        assertEquals(DateFormat.getDateInstance().format(new Date(86400000L)),
                detail.textViewInstalledOn.getText().toString());
        Bitmap icon = ((BitmapDrawable) detail.imageView.getDrawable()).getBitmap();
        // sameAs compares size, config and pixels. The shown icon must come from the "Bitmap"
        // extra, because the Item's icon does not survive the trip.
        assertTrue(icon.sameAs((Bitmap) intent.getParcelableExtra("Bitmap")));
    }

    @Test
    public void drawerItemOpensSavedApks() {
        // Fires the drawer's selection listener just as a tap on that item would.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_saved_apks, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedAppsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
