package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvilia.pppkkemenag.Beranda.BerandaPPPKActivity;

import org.junit.Test;

import java.time.Duration;

public class SplashTest extends ScreenTestBase {

    @Test
    public void splashOpensHomeAfterTwoSecondsAndIgnoresBack() {
        MainActivity splash = start(MainActivity.class);
        // Back before the delay neither finishes the splash nor opens anything.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // At 2,100 ms in all, past the two seconds, home opens and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        next(splash, BerandaPPPKActivity.class);
        assertTrue(splash.isFinishing());
    }
}
