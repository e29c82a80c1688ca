/*
 * Checks that an app-open ad is requested on the first foreground and again after the app went to
 * the background. It treats AppOpenManager's load-failure log as the sign of a request.
 */
package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class AppOpenManagerTest extends ScreenTestBase {

    private static boolean adRequested() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.startsWith("onAdFailedToLoad"));
    }

    @Test
    public void eachStartOfTheAppRequestsAnAppOpenAd() {
        // The lifecycle provider makes ProcessLifecycleOwner dispatch ON_START when the activity
        // starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ShadowLog.clear();
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(!adRequested());
        splash.start();
        assertTrue(adRequested());

        splash.resume().pause().stop();
        // Idling past the delay ProcessLifecycleOwner waits before its stop event makes the next
        // start count as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        splash.start();
        assertTrue(adRequested());
    }
}
