/*
 * Checks the package and article lists opened from home: their titles, the rows they load, and
 * what a row tap stores in GVariable or starts. It also checks the toast shown without a network
 * and the failure dialog when a script's sheet is missing. Lists load asynchronously, so each row
 * tap goes through tapRow, which first waits for the expected row count.
 */
package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.pppkkemenag.Beranda.BerandaPPPKActivity;
import com.lanvilia.pppkkemenag.BerandaPPPKTeknis.BerandaTeknisActivity;
import com.lanvilia.pppkkemenag.HalamanPersiapan.HalamanPersiapanActivity;
import com.lanvilia.pppkkemenag.InfodanArtikelPPPK.InfodanArtikelPPPKActivity;
import com.lanvilia.pppkkemenag.MenuSoalPPPK.MenuPaketPPPKActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

public class PackageListTest extends ScreenTestBase {

    /**
     * This is the GVariable.url_soal expected after a row tap: the pppk.base_url property plus
     * this script path. If the property is unset, the string starts with "null".
     */
    private static final String SOAL_URL = System.getProperty("pppk.base_url") + "SOAL_PPPK_1/exec?action=read";

    /** Waits for the screen's list to hold count rows and taps row index. */
    private static void tapRow(Activity screen, int count, int index) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Both counts are needed: the adapter may hold the rows before the RecyclerView has laid
        // them out, and getChildAt needs the laid-out child.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        // The click goes to the row's touch_me view, not to the row itself.
        list.getChildAt(index).findViewById(R.id.touch_me).performClick();
    }

    @Test
    public void menuShowsItsPackagesAndARowOpensThePreparation() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_manajerial);
        MenuPaketPPPKActivity list = next(home, MenuPaketPPPKActivity.class);
        assertEquals("Manajerial", text(list, R.id.tv_judul_menu));

        // Taps the second of two packages, so the stored title is "Manajerial Paket 2" with 90
        // minutes, while row 0 reads "Paket 1".
        tapRow(list, 2, 1);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("Paket 1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_judul)).getText().toString());
        next(list, HalamanPersiapanActivity.class);
        assertEquals(SOAL_URL, GVariable.url_soal);
        assertEquals("90", GVariable.waktu_menit);
        assertEquals("Manajerial Paket 2", GVariable.judul_paket);
    }

    @Test
    public void teknisAndModerasiBeragamaOpenTheTeknisScreen() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_moderasi_beragama);
        assertEquals("Moderasi Beragama", text(next(home, BerandaTeknisActivity.class), R.id.tv_judul_menu));

        // Home stays open after the first tap, so the same home opens the Teknis list a second
        // time with its own title.
        tap(home, R.id.btn_teknis);
        BerandaTeknisActivity list = next(home, BerandaTeknisActivity.class);
        assertEquals("PPPK Teknis", text(list, R.id.tv_judul_menu));
        tapRow(list, 1, 0);
        next(list, HalamanPersiapanActivity.class);
        assertEquals("Teknis Paket 1", GVariable.judul_paket);
    }

    @Test
    public void withoutNetworkTheToastShowsAndNothingOpens() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_sosio_kultural);
        MenuPaketPPPKActivity list = next(home, MenuPaketPPPKActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits for the list to load while the network is still on, so the later row tap has a row
        // to hit.
        waitUntil(() -> rows.getChildCount() == 1);

        // With no active network neither a menu button nor a row starts anything; each shows the
        // same toast.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(home, R.id.btn_wawancara);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Periksa Paket/Koneksi Internet Anda !", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the second check see the toast from the row tap, not the one from
        // the button.
        ShadowToast.reset();
        tapRow(list, 1, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("Periksa Paket/Koneksi Internet Anda !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownScriptShowsTheFailureDialogWhoseButtonClosesTheScreen() throws Exception {
        Path sheet = SHEETS.resolve("YOUR_WAWANCARA_SCRIPT_ID.jsonl");
        Path away = SHEETS.resolve("away.txt");
        // Moving the sheet file away makes this script's request fail; finally moves it back so
        // later tests find it.
        Files.move(sheet, away);
        try {
            BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
            tap(home, R.id.btn_wawancara);
            MenuPaketPPPKActivity list = next(home, MenuPaketPPPKActivity.class);
            waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_gagal_memuat) != null);
            Dialog failure = ShadowDialog.getLatestDialog();
            assertEquals("Gagal Menyiapkan Paket Soal. Periksa koneksi internet Anda !",
                    ((TextView) failure.findViewById(R.id.tv_gagal_memuat)).getText().toString());
            // The failure dialog's yes button finishes the list screen.
            tapInDialog(R.id.btn_yes);
            assertTrue(list.isFinishing());
        } finally {
            Files.move(away, sheet);
        }
    }

    @Test
    public void anArticleTapOpensThatArticle() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        tap(home, R.id.btn_info_artikel);
        InfodanArtikelPPPKActivity articles = next(home, InfodanArtikelPPPKActivity.class);
        assertEquals("Info dan Artikel", text(articles, R.id.tv_judul_menu));

        // Each row opens its own article URL with a VIEW intent, so row 0 and row 1 give different
        // pages.
        tapRow(articles, 2, 0);
        Intent view = shadowOf(articles).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/artikel/jadwal-seleksi", view.getDataString());
        tapRow(articles, 2, 1);
        assertEquals("https://example.org/artikel/kisi-kisi", shadowOf(articles).getNextStartedActivity().getDataString());
    }
}
