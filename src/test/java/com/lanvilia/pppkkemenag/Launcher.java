package com.lanvilia.pppkkemenag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The README's start command: does the host's part (the manifest's lifecycle provider), starts the
 * app's launcher activity under Robolectric with the Apps Script stand-in serving, runs it past
 * the splash and prints the screen that shows then. Not part of the test run.
 */
public class Launcher extends ScreenTestBase {

    @Test
    public void launch() throws ClassNotFoundException {
        // Starts ProcessLifecycleOwner, as the manifest's provider does on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity splash = start(MainActivity.class);
        // Runs two seconds of looper time so the splash's delayed start of the next screen can
        // fire. If nothing has started by then, next is null and the line after fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The screen is built from the splash's own intent, so its extras reach the new activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Apps Script stand-in: " + System.getProperty("pppk.base_url"));
        System.out.println("Showing: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
    }
}
