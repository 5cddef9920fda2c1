/*
 * Runs the app's start as a device would and reports where it lands: prints the address from
 * Screens.server(), creates LauncherActivity, launches the screen it starts next, waits until that
 * screen shows any text, then prints its class and each text.
 */
package com.rensafen.tfc;

import android.app.Activity;
import android.content.Intent;

import com.rensafen.tfc.components.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): the stand-in server, then LauncherActivity with the real
 * TFCApplication, following the screens it opens; prints the screen it reached. Run on its own
 * (mvn -q test -Dtest=StartProgram), not in the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + Screens.server().url());
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(activity);
        activity = Screens.launch(next);
        // Copied into a local that is never reassigned, because the lambda below can only capture
        // an effectively final variable and activity was reassigned above.
        Activity reached = activity;
        Screens.waitUntil(() -> !Screens.shownTexts(reached).isEmpty());
        System.out.println("screen reached: " + reached.getClass().getSimpleName());
        for (String text : Screens.shownTexts(reached)) {
            System.out.println("  " + text);
        }
    }
}
