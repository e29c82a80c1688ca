package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import appscript.AppsScript;

/**
 * Runs the app under Robolectric against the Apps Script stand-in, which serves a copy of
 * stubs/sheets; GVariable reads the stand-in's address from the pppk.base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected static final Path SHEETS = standIn();

    private static Path standIn() {
        try {
            if (System.getProperty("pppk.base_url") == null) {
                // Tests write sheets into this copy, so stubs/sheets, which QuizTest reads, stays
                // as it is.
                Path sheets = Files.createTempDirectory("sheets");
                try (var files = Files.list(Paths.get("stubs/sheets"))) {
                    for (Path sheet : (Iterable<Path>) files::iterator) {
                        Files.copy(sheet, sheets.resolve(sheet.getFileName()));
                    }
                }
                System.setProperty("pppk.sheets", sheets.toString());
                System.setProperty("pppk.base_url", new AppsScript(sheets, 0).baseUrl());
            }
            return Paths.get(System.getProperty("pppk.sheets"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper, with the stand-in answering on its own threads, until done holds. */
    protected static void waitUntil(BooleanSupplier done) {
        // Ten seconds in all; the condition is checked before the deadline, so one met late still
        // passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Builds and shows the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent off the queue, so each started screen can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the view with that id in the dialog shown last. */
    protected static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        // Runs what the click posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
