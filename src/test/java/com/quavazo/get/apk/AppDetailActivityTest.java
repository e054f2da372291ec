/*
 * Robolectric tests that start AppDetailActivity directly with an Item under "Model" and no
 * "Bitmap" extra, then read its text views and its up action.
 */
package com.quavazo.get.apk;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
    private AppDetailActivity start(Item item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class);
        intent.putExtra("Model", item);
        // setup runs the activity through create, start and resume, so the views are filled before
        // the assertions.
        return Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
    }

    @Test
    public void emptyFieldsKeepLayoutText() {
        // Only name and size are set. Package, version and install date stay null, and the test
        // expects the layout's placeholder text for each.
        Item item = new Item();
        item.setName("Notes");
        item.setSize(4999610);
        AppDetailActivity activity = start(item);
        assertEquals("Unknown package", activity.textViewPackageName.getText().toString());
        assertEquals("Unknown version", activity.textViewVersionName.getText().toString());
        assertEquals("Unknown date", activity.textViewInstalledOn.getText().toString());
        // 4999610 bytes are 4.768 MB, rounded to two decimals.
        assertEquals("4.77 MB", activity.textViewSize.getText().toString());
    }

    @Test
    public void upLeavesScreen() {
        Item item = new Item();
        item.setName("Notes");
        AppDetailActivity activity = start(item);
        // Simulates the toolbar's up arrow, and the activity is expected to finish.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
