/*
 * Robolectric tests for SavedAppsActivity. Files are written into GetApk under Robolectric's
 * external storage before the activity is created, and each test then checks the list count, the
 * hidden save buttons, the shared file, the up action, or the ad log after an early exit.
 */
package com.quavazo.get.apk;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedAppsActivityTest {
    private File save(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "GetApk");
        // mkdirs runs first because the folder may not exist yet. Each file holds 1024 zero bytes,
        // and only its name is checked.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[1024]);
        return file;
    }

    private RecyclerView list(SavedAppsActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void listsSavedFilesWithSaveHiddenAndSharesThem() throws Exception {
        save("Notes.apk");
        File maps = save("Maps.apk");
        SavedAppsActivity activity = Robolectric.setupActivity(SavedAppsActivity.class);
        RecyclerView list = list(activity);
        // The adapter's count covers both files, whether or not their rows are laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        View mapsRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The save button must be hidden on every laid-out row, not only on the row that gets
            // shared.
            assertEquals(View.GONE, row.findViewById(R.id.image_view_save).getVisibility());
            if ("Maps.apk".equals(((TextView) row.findViewById(R.id.text_view_name)).getText().toString())) {
                mapsRow = row;
            }
        }
        // mapsRow stays null if the Maps row is not laid out, and the test then fails here.
        mapsRow.findViewById(R.id.image_view_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The shared URI points at the saved file itself.
        assertEquals(Uri.fromFile(maps), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingFolderShowsEmptyList() {
        SavedAppsActivity activity = Robolectric.setupActivity(SavedAppsActivity.class);
        // No file is written in this test, and the adapter is expected to hold 0 items rather than
        // fail.
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void upLeavesScreen() {
        SavedAppsActivity activity = Robolectric.setupActivity(SavedAppsActivity.class);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithinFiveSecondsDropsTheDelayedAd() {
        // Runs the whole lifecycle through to destroy at once, without letting main-looper time
        // pass.
        Robolectric.buildActivity(SavedAppsActivity.class).setup().pause().stop().destroy();
        // Clearing the log makes only messages from the following five seconds count.
        ShadowLog.clear();
        // Runs every main-looper task scheduled within the next five seconds, including anything
        // the activity posted with a delay during startup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The ads SDK logs each show of an interstitial that has not loaded, as here offline.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            assertFalse(item.msg, item.msg.startsWith("The interstitial"));
        }
    }
}
