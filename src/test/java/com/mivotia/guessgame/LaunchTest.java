/*
 * Finds the app's launcher entries through the package manager, expects two, and starts each one
 * as the launcher would on a fresh install. Each entry is a router, so next follows the screen it
 * starts. With no score saved, the easy entry must land on its first stage and the other on the
 * hard first stage. The printed line shows each entry's label, the stage and its textView5 text.
 */
package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric stands in for the phone. Starts each launcher entry of a fresh install as
 * the launcher does and prints the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Play {

    @Test
    public void launcherEntriesOpenTheirFirstStage() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> entries = app().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            Intent intent = new Intent(launcher).setComponent(
                    new ComponentName(entry.activityInfo.packageName, entry.activityInfo.name))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity router = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            Activity stage = next(router);
            System.out.println(entry.loadLabel(app().getPackageManager())
                    + " -> " + stage.getClass().getSimpleName() + ": "
                    + ((TextView) stage.findViewById(R.id.textView5)).getText());
            assertEquals(router instanceof EasyLevel ? EasyLvel_FirstStadge.class : HardLvel__FirstStadge.class,
                    stage.getClass());
        }
    }
}
