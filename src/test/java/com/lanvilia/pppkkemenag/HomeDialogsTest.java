/*
 * Drives the home screen's dialogs through ScreenTestBase's helpers. It covers the rating dialog's
 * yes and no, posting a note from the bad-review screen, blank input, a missing network, and a
 * reply that arrives after the screen was rebuilt. It also covers the about screen and the
 * back-press dialog. Posted notes are checked in the REVIEWS file under SHEETS, one JSON object
 * per line.
 */
package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvilia.pppkkemenag.Beranda.BerandaPPPKActivity;
import com.lanvilia.pppkkemenag.RattingUlasan.UlasanBurukActivity;
import com.lanvilia.pppkkemenag.TentangAplikasi.TentangAplikasiActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HomeDialogsTest extends ScreenTestBase {

    private static final Path REVIEWS = SHEETS.resolve("YOUR_SCRIPT_ID.jsonl");

    /**
     * Reaches the bad-review screen the way a user does: the rating button on home, then no in the
     * rating dialog.
     */
    private static UlasanBurukActivity badReview() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_rating);
        tapInDialog(R.id.btn_no);
        return next(home, UlasanBurukActivity.class);
    }

    private static void send(UlasanBurukActivity review, String note) {
        ((EditText) review.findViewById(R.id.et_note)).setText(note);
        tap(review, R.id.btn_kirim_ulasan);
    }

    @Test
    public void ratingYesOpensTheStorePage() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_rating);
        tapInDialog(R.id.btn_yes);
        // The yes button must start a VIEW intent aimed at the store app's package, carrying the
        // app's own details page.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvilia.pppkkemenag", store.getDataString());
    }

    @Test
    public void aNotePostedReachesTheSheetAndTheThankYouButtonCloses() throws Exception {
        UlasanBurukActivity review = badReview();
        send(review, "Soal \"Teknis\" kurang");
        // Posting is asynchronous, so the test waits for the thank-you dialog, recognised by its
        // btn_no, before reading the file.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_no) != null);
        // The quotes in the note arrive backslash-escaped in the JSON, so the note round-trips
        // unchanged.
        assertEquals("{\"masukkan_saran\":\"Soal \\\"Teknis\\\" kurang\"}", Files.readAllLines(REVIEWS).get(0));
        assertEquals("Catatan Berhasil Dikirim", ShadowToast.getTextOfLatestToast());
        Dialog thanks = ShadowDialog.getLatestDialog();
        // The thank-you dialog hides its yes button, leaving btn_no to close the screen.
        assertEquals(View.GONE, thanks.findViewById(R.id.btn_yes).getVisibility());
        tapInDialog(R.id.btn_no);
        assertTrue(review.isFinishing());
    }

    @Test
    public void aBlankNoteOrNoNetworkPostsNothing() throws Exception {
        // Comparing the file size before and after proves that neither attempt wrote a note.
        long before = Files.size(REVIEWS);
        UlasanBurukActivity review = badReview();
        // Spaces alone count as blank: the field shows its error and no progress dialog opens, so
        // no request starts.
        send(review, "   ");
        assertEquals("Ulasan harus diisi !", ((EditText) review.findViewById(R.id.et_note)).getError().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // With no active network the send is refused with a toast instead of a request.
        shadowOf(review.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        send(review, "Aplikasi lambat");
        assertEquals("Pastikan Smartphone terhubung dengan Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(before, Files.size(REVIEWS));
    }

    /** The screen is rebuilt (a rotation) while its note is on the way; the late answer shows nothing. */
    @Test
    public void anAnswerArrivingAfterTheScreenWentShowsNoDialog() throws Exception {
        // arrived tells the test the request reached the server. answer holds the reply back until
        // the screen has been recreated, so the reply is certain to arrive late.
        CountDownLatch arrived = new CountDownLatch(1), answer = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", call -> {
            arrived.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            call.sendResponseHeaders(200, 2);
            try (OutputStream out = call.getResponseBody()) {
                out.write("ok".getBytes());
            }
        });
        slow.start();
        // base_url is static and shared by every test, so it is saved here and restored in
        // finally.
        String base = GVariable.base_url;
        GVariable.base_url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/macros/s/";
        try {
            ActivityController<UlasanBurukActivity> screen = Robolectric.buildActivity(UlasanBurukActivity.class).setup();
            send(screen.get(), "Aplikasi lambat");
            Dialog sending = ShadowDialog.getLatestDialog();
            assertTrue(arrived.await(10, TimeUnit.SECONDS));
            // Recreating destroys the first activity, which must dismiss its sending dialog.
            screen.recreate();
            assertFalse(sending.isShowing());
            answer.countDown();
            // Polls up to 50 times with 20 ms sleeps, about one second, idling the main looper so
            // the delivered reply runs. It stops early if any new dialog appears.
            for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == sending; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertSame(sending, ShadowDialog.getLatestDialog());
        } finally {
            // Releasing again in finally keeps the server thread from waiting forever when an
            // assertion fails first; a second countDown at zero does nothing.
            answer.countDown();
            GVariable.base_url = base;
            slow.stop(0);
        }
    }

    @Test
    public void aboutShowsTheCredits() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_tentang_aplikasi);
        TentangAplikasiActivity about = next(home, TentangAplikasiActivity.class);
        assertEquals(GVariable.credit, ((TextView) about.findViewById(R.id.tv_kredit)).getText().toString());
    }

    @Test
    public void backOnHomeAsksAndNoKeepsTheAppOpen() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        tapInDialog(R.id.btn_no);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }
}
