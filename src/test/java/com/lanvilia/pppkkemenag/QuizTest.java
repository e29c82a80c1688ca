package com.lanvilia.pppkkemenag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.pppkkemenag.Beranda.BerandaPPPKActivity;
import com.lanvilia.pppkkemenag.HalamanPersiapan.HalamanPersiapanActivity;
import com.lanvilia.pppkkemenag.LihatNilai.LihatNilaiActivity;
import com.lanvilia.pppkkemenag.MenuSoalPPPK.MenuPaketPPPKActivity;
import com.lanvilia.pppkkemenag.PembahasanSoal.PembahasanSoalPPPKActivity;
import com.lanvilia.pppkkemenag.SoalPPPK.LatihanSoalPPPKActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuizTest extends ScreenTestBase {

    /**
     * Index i of CHOICES and CARDS is the same choice, A to E; the tests take (right + 1) % 5 as a
     * wrong choice, which needs all five.
     */
    private static final int[] CHOICES = {R.id.tv_jawaban_a, R.id.tv_jawaban_b, R.id.tv_jawaban_c, R.id.tv_jawaban_d, R.id.tv_jawaban_e};
    private static final int[] CARDS = {R.id.cv_jawaban_a, R.id.cv_jawaban_b, R.id.cv_jawaban_c, R.id.cv_jawaban_d, R.id.cv_jawaban_e};

    /** The sample question sheet: question text to its row. */
    private static final Map<String, JSONObject> SHEET = new HashMap<>();

    static {
        try {
            for (String row : Files.readAllLines(Paths.get("stubs/sheets/SOAL_PPPK_1.jsonl"))) {
                JSONObject question = new JSONObject(row);
                // Keyed by question text, so two rows with the same text would keep only the later
                // one, and key() could not tell them apart.
                SHEET.put(question.getString("soal"), question);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The answer key of the question on screen; a shown text that is not in SHEET ends in a
     * NullPointerException.
     */
    private static String key(Activity screen) throws Exception {
        return SHEET.get(text(screen, R.id.tv_soal)).getString("kunci_jawaban");
    }

    /** The choice (0 to 4) whose text is the given answer. */
    private static int choice(Activity screen, String answer) {
        for (int i = 0; i < CHOICES.length; i++) {
            // Exact match, so the key must equal a choice's text character for character.
            if (text(screen, CHOICES[i]).equals(answer)) {
                return i;
            }
        }
        throw new AssertionError("no choice " + answer);
    }

    private static int tint(View view) {
        // The colour a card or cell is tinted with; a view with no tint list throws here.
        return view.getBackgroundTintList().getDefaultColor();
    }

    private static int color(Activity screen, int id) {
        return screen.getColor(id);
    }

    /** Opens the screen's CAT panel and returns its laid-out cells. */
    private static RecyclerView panel(Activity screen) {
        tap(screen, R.id.btn_lihat_menu_soal);
        RecyclerView cells = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_cat);
        // Three cells, one per question of the sample sheet.
        waitUntil(() -> cells.getChildCount() == 3);
        return cells;
    }

    /** The questions shown while Next is tapped once per sample question. */
    private static Set<String> questionsOnNext(LatihanSoalPPPKActivity practice) {
        Set<String> shown = new HashSet<>();
        // One tap per question, so the loop ends back on the question it started from.
        for (int i = 0; i < SHEET.size(); i++) {
            shown.add(text(practice, R.id.tv_soal));
            tap(practice, R.id.btn_soal_selanjutnya);
        }
        return shown;
    }

    /** From the home screen's Manajerial menu, its first package row, to the preparation screen. */
    private static HalamanPersiapanActivity preparation() {
        BerandaPPPKActivity home = start(BerandaPPPKActivity.class);
        home.findViewById(R.id.btn_manajerial).performClick();
        MenuPaketPPPKActivity list = next(home, MenuPaketPPPKActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.touch_me).performClick();
        return next(list, HalamanPersiapanActivity.class);
    }

    /** The practice of that package, its questions loaded. */
    private static LatihanSoalPPPKActivity practice() {
        HalamanPersiapanActivity preparation = preparation();
        // Six seconds let the preparation countdown run out, so its button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(preparation, R.id.btn_selanjutnya);
        LatihanSoalPPPKActivity practice = next(preparation, LatihanSoalPPPKActivity.class);
        waitUntil(() -> SHEET.containsKey(text(practice, R.id.tv_soal)));
        return practice;
    }

    @Test
    public void preparationCountsDownThenItsButtonOpensThePractice() {
        HalamanPersiapanActivity preparation = preparation();
        View button = preparation.findViewById(R.id.btn_selanjutnya);
        // After three seconds the button is still hidden and the timer shows under ten seconds
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(text(preparation, R.id.tv_timer).startsWith("00:00:0"));

        // Three more seconds, six in all, end the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, button.getVisibility());
        tap(preparation, R.id.btn_selanjutnya);
        LatihanSoalPPPKActivity practice = next(preparation, LatihanSoalPPPKActivity.class);
        assertTrue(preparation.isFinishing());
        waitUntil(() -> SHEET.containsKey(text(practice, R.id.tv_soal)));
        assertEquals("Manajerial Paket 1", text(practice, R.id.tv_judul_soal));
    }

    @Test
    public void eachQuestionShowsOnceAndNextAndPreviousWrapAround() {
        LatihanSoalPPPKActivity practice = practice();
        assertEquals("[ 1/3 ]", text(practice, R.id.progress_soal));
        String first = text(practice, R.id.tv_soal);
        // Every sample question is shown exactly once before Next wraps back to the first.
        assertEquals(SHEET.keySet(), questionsOnNext(practice));
        assertEquals("[ 1/3 ]", text(practice, R.id.progress_soal));
        assertEquals(first, text(practice, R.id.tv_soal));

        // Previous from the first question wraps to the last.
        tap(practice, R.id.btn_soal_sebelumnya);
        assertEquals("[ 3/3 ]", text(practice, R.id.progress_soal));
    }

    @Test
    public void anAnswerIsScoredAgainstTheKeyAndStaysHighlighted() throws Exception {
        LatihanSoalPPPKActivity practice = practice();
        // (right + 1) % 5 always differs from right; a key on E (4) gives A (0).
        int right = choice(practice, key(practice)), wrong = (right + 1) % 5;
        tap(practice, CHOICES[right]);
        assertEquals("1", GVariable.jumlah_benar);
        assertEquals(color(practice, R.color.warna_sudah_isi), tint(practice.findViewById(CARDS[right])));

        // Changing the answer moves the tally: the one right becomes one wrong, and two of three
        // are still unanswered.
        tap(practice, CHOICES[wrong]);
        assertEquals("0", GVariable.jumlah_benar);
        assertEquals("1", GVariable.jumlah_salah);
        assertEquals("2", GVariable.jumlah_belum_isi);

        // The highlight belongs to its question: the next one shows the plain card, and going back
        // restores the last choice, not the first.
        tap(practice, R.id.btn_soal_selanjutnya);
        assertEquals(color(practice, R.color.warna_cardview_jawaban), tint(practice.findViewById(CARDS[wrong])));
        tap(practice, R.id.btn_soal_sebelumnya);
        assertEquals(color(practice, R.color.warna_sudah_isi), tint(practice.findViewById(CARDS[wrong])));
        assertEquals(color(practice, R.color.warna_cardview_jawaban), tint(practice.findViewById(CARDS[right])));
    }

    @Test
    public void thePanelListsEveryQuestionColoursTheAnsweredAndJumps() {
        LatihanSoalPPPKActivity practice = practice();
        // Answers the first question so that its cell takes the answered colour.
        tap(practice, R.id.tv_jawaban_a);
        RecyclerView cells = panel(practice);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals(color(practice, R.color.warna_sudah_isi), tint(cells.getChildAt(0)));
        assertEquals(color(practice, R.color.warna_belum_isi), tint(cells.getChildAt(2)));
        assertEquals("3", ((TextView) cells.getChildAt(2).findViewById(R.id.tv_nomor_cat)).getText().toString());

        // Tapping a cell jumps to that question and closes the panel.
        cells.getChildAt(2).performClick();
        assertEquals("[ 3/3 ]", text(practice, R.id.progress_soal));
        assertFalse(panel.isShowing());
    }

    /** A row lacking a field is left out: the count and the order keep to the other rows. */
    @Test
    public void aRowLackingAFieldIsLeftOutOfTheCount() throws Exception {
        // Copies the sample sheet into the served copy under a new name and adds a fourth row with
        // no choices and no key.
        List<String> rows = new ArrayList<>(Files.readAllLines(SHEETS.resolve("SOAL_PPPK_1.jsonl")));
        rows.add("{\"id\":\"4\",\"soal\":\"Tanpa pilihan\"}");
        Files.write(SHEETS.resolve("SOAL_TIDAK_LENGKAP.jsonl"), rows);
        // The practice is started directly, so its sheet address and time are set by hand.
        GVariable.url_soal = GVariable.base_url + "SOAL_TIDAK_LENGKAP/exec?action=read";
        GVariable.waktu_menit = "60";
        LatihanSoalPPPKActivity practice = start(LatihanSoalPPPKActivity.class);
        waitUntil(() -> SHEET.containsKey(text(practice, R.id.tv_soal)));
        assertEquals("[ 1/3 ]", text(practice, R.id.progress_soal));
        // The added row's text is not in SHEET, so equal sets show that it was never shown.
        assertEquals(SHEET.keySet(), questionsOnNext(practice));
    }

    @Test
    public void whenTimeRunsOutTheScoreDialogOpens() {
        LatihanSoalPPPKActivity practice = practice();
        // Sixty-one minutes outlast the practice's time, so the time-up dialog opens by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("WAKTU HABIS !!!", ((TextView) dialog.findViewById(R.id.tv_dialog_judul)).getText().toString());
        // With no No button, the only way on is to the score.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        tapInDialog(R.id.btn_yes);
        next(practice, LihatNilaiActivity.class);
        assertTrue(practice.isFinishing());
    }

    @Test
    public void backOnThePracticeAsksFirst() {
        LatihanSoalPPPKActivity practice = practice();
        // Back asks first: No keeps the practice, Yes closes it.
        practice.onBackPressed();
        tapInDialog(R.id.btn_no);
        assertFalse(practice.isFinishing());
        practice.onBackPressed();
        tapInDialog(R.id.btn_yes);
        assertTrue(practice.isFinishing());
    }

    /** The whole quiz: the first question answered right, the others wrong, to the review. */
    @Test
    public void finishingOpensTheScoreAndThenTheReview() throws Exception {
        LatihanSoalPPPKActivity practice = practice();
        View finish = practice.findViewById(R.id.btn_finish_soal_pppk);
        // The review must show the questions in this same order.
        String[] order = new String[3];
        for (int i = 0; i < 3; i++) {
            // Finish stays hidden until all three questions are answered.
            assertEquals(View.GONE, finish.getVisibility());
            order[i] = text(practice, R.id.tv_soal);
            int right = choice(practice, key(practice));
            // Only the first question gets its key; the others get the choice after it.
            tap(practice, CHOICES[i == 0 ? right : (right + 1) % 5]);
            tap(practice, R.id.btn_soal_selanjutnya);
        }
        assertEquals(View.VISIBLE, finish.getVisibility());
        tap(practice, R.id.btn_finish_soal_pppk);
        tapInDialog(R.id.btn_yes);

        LihatNilaiActivity score = next(practice, LihatNilaiActivity.class);
        // One right of three: 1 / 3 × 100 = 33.33.
        assertEquals("33.33", text(score, R.id.tv_nilai));
        assertEquals("1", text(score, R.id.tv_jumlah_benar));
        assertEquals("2", text(score, R.id.tv_jumlah_salah));
        tap(score, R.id.btn_selanjutnya);

        PembahasanSoalPPPKActivity review = next(score, PembahasanSoalPPPKActivity.class);
        for (int i = 0; i < 3; i++) {
            JSONObject question = SHEET.get(text(review, R.id.tv_soal));
            assertEquals(order[i], question.getString("soal"));
            String key = question.getString("kunci_jawaban");
            assertEquals(color(review, R.color.warna_jawaban_benar), tint(review.findViewById(CARDS[choice(review, key)])));
            assertEquals(i == 0 ? "Jawaban : Benar" : "Jawaban : Salah", text(review, R.id.tv_status_benar_salah));
            if (i > 0) {
                assertEquals("Jawaban yang Benar : " + key, text(review, R.id.tv_pembenaran));
                // The chosen wrong card keeps the answered colour at key + 1, which holds only if
                // the review lists the choices in the practice's order.
                assertEquals(color(review, R.color.warna_sudah_isi),
                        tint(review.findViewById(CARDS[(choice(review, key) + 1) % 5])));
            }
            String explanation = question.getString("keterangan_pembahasan");
            // An empty explanation hides its line.
            assertEquals(explanation.isEmpty() ? View.GONE : View.VISIBLE, review.findViewById(R.id.tv_pembahasan).getVisibility());
            if (!explanation.isEmpty()) {
                assertEquals("Pembahasan : " + explanation, text(review, R.id.tv_pembahasan));
            }
            tap(review, R.id.btn_soal_selanjutnya);
        }

        RecyclerView cells = panel(review);
        // In the review's panel a right answer takes the right colour and a wrong one the answered
        // colour.
        assertEquals(color(review, R.color.warna_jawaban_benar), tint(cells.getChildAt(0)));
        assertEquals(color(review, R.color.warna_sudah_isi), tint(cells.getChildAt(1)));
        cells.getChildAt(1).performClick();
        assertEquals(order[1], text(review, R.id.tv_soal));

        review.onBackPressed();
        tapInDialog(R.id.btn_no);
        assertFalse(review.isFinishing());
        review.onBackPressed();
        tapInDialog(R.id.btn_yes);
        assertTrue(review.isFinishing());
    }

    @Test
    public void theScoreBoardTakesItsBandsColourAndWawancaraHidesIt() {
        GVariable.total_jumlah_soal = "10";
        GVariable.judul_menu = "Manajerial";
        // Ten questions, so each right answer is ten points: 7 gives 70 and green, down to 4,
        // which gives 40 and red.
        int[][] bands = {{7, R.drawable.bg_circle_score_green}, {6, R.drawable.bg_circle_score_yellow},
                {5, R.drawable.bg_circle_score_orange}, {4, R.drawable.bg_circle_score_red}};
        for (int[] band : bands) {
            GVariable.jumlah_benar = String.valueOf(band[0]);
            LihatNilaiActivity score = start(LihatNilaiActivity.class);
            View board = score.findViewById(R.id.warna_papan_skor);
            assertEquals(band[0] + "0", text(score, R.id.tv_nilai));
            assertEquals(band[1], shadowOf(board.getBackground()).getCreatedFromResId());
            assertEquals(View.VISIBLE, board.getVisibility());
        }

        // jumlah_benar is still 4 from the last band, so 6 of 10 count as wrong.
        GVariable.judul_menu = "Wawancara";
        LihatNilaiActivity score = start(LihatNilaiActivity.class);
        assertEquals(View.GONE, score.findViewById(R.id.warna_papan_skor).getVisibility());
        assertEquals("Jawaban Tepat", text(score, R.id.tv_jawaban_benar));
        assertEquals("Jawaban Kurang Tepat", text(score, R.id.tv_jawaban_salah));
        assertEquals("6", text(score, R.id.tv_jumlah_salah));
        // Back on the score screen does not close it.
        score.onBackPressed();
        assertFalse(score.isFinishing());
    }
}
