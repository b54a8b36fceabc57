/*
 * Launches the manifest's launcher activity against the seeded server, waits until its navigation
 * host shows a fragment and saves a screenshot of that first screen, printing the server URL and
 * the file path.
 */
package com.ralravia.lsd.testing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The README's start command ({@code mvn -q test -Dtest=StartProgram}): with the stand-in server
 * running (see {@link StandInPlugin}), launches the manifest's launcher activity, waits for its
 * first screen and writes target/screenshots/start.png of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + Harness.server().url());
        ActivityController<? extends Activity> launcher = Harness.launchApp();
        // Uses the plain waitUntil, which does not move the fake clock, so only work already due
        // and results posted from other threads run within these 10 seconds.
        Screens.waitUntil(() -> Harness.currentFragment((FragmentActivity) launcher.get()) != null, 10_000);
        File png = Screens.capture(launcher.get(), "start");
        System.out.println("Started " + launcher.get().getClass().getName() + "; screenshot " + png.getAbsolutePath());
    }
}
