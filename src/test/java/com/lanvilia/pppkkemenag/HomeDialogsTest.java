package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvilia.pppkkemenag.Beranda.BerandaPPPKActivity;
import com.lanvilia.pppkkemenag.RattingUlasan.UlasanBurukActivity;
import com.lanvilia.pppkkemenag.TentangAplikasi.TentangAplikasiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

public class HomeDialogsTest extends ScreenTestBase {

    private static final Path REVIEWS = SHEETS.resolve("YOUR_SCRIPT_ID.jsonl");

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
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvilia.pppkkemenag", store.getDataString());
    }

    @Test
    public void aNotePostedReachesTheSheetAndTheThankYouButtonCloses() throws Exception {
        UlasanBurukActivity review = badReview();
        send(review, "Soal \"Teknis\" kurang");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_no) != null);
        assertEquals("{\"masukkan_saran\":\"Soal \\\"Teknis\\\" kurang\"}", Files.readAllLines(REVIEWS).get(0));
        assertEquals("Catatan Berhasil Dikirim", ShadowToast.getTextOfLatestToast());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, thanks.findViewById(R.id.btn_yes).getVisibility());
        tapInDialog(R.id.btn_no);
        assertTrue(review.isFinishing());
    }

    @Test
    public void aBlankNoteOrNoNetworkPostsNothing() throws Exception {
        long before = Files.size(REVIEWS);
        UlasanBurukActivity review = badReview();
        send(review, "   ");
        assertEquals("Ulasan harus diisi !", ((EditText) review.findViewById(R.id.et_note)).getError().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        shadowOf(review.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        send(review, "Aplikasi lambat");
        assertEquals("Pastikan Smartphone terhubung dengan Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(before, Files.size(REVIEWS));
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
