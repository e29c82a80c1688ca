/*
 * Shows a read-only review of a finished question set: each question, its five options, the option
 * the user picked, the answer key, a right/wrong label and an optional explanation, all read from
 * static state in GVariable. Questions are visited in a shuffled order: the display position in
 * current_soal is mapped through GVariable.random_index_soal to an item of GVariable.Data_Model,
 * while picked answers and scores are indexed by the position itself. Previous and next buttons
 * wrap around at both ends, and a grid dialog lists every position. A back press asks for
 * confirmation, and on exit an interstitial ad loaded at start is shown if ready.
 */
package com.lanvilia.pppkkemenag.PembahasanSoal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvilia.pppkkemenag.AdsServe;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.PembahasanSoal.RecyclerViewPanelCAT.Adapter_PanelCAT;
import com.lanvilia.pppkkemenag.SoalPPPK.RecyclerViewPanelCAT.Model_PanelCAT;
import com.lanvilia.pppkkemenag.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity keeps no question data of its own; every render reads GVariable, so that state must
 * already hold the question list, shuffle order, picked answers and scores for total_jumlah_soal
 * questions before this screen opens.
 */
public class PembahasanSoalPPPKActivity extends AppCompatActivity {
    /**
     * Holds a loaded interstitial, or null while none is loaded or after one has been dismissed or
     * failed to show.
     */
    private InterstitialAd mInterstitialAd;

    TextView ProgressSoal, JudulSoal, Soal, JawabanA, JawabanB, JawabanC, JawabanD, JawabanE, StatusBenarSalah, Pembenaran, Pembahasan;
    ImageView BTNSebelumnya, BTNMenuSoal, BTNSelanjutnya, ImgSoal;
    CardView CVJawabanA, CVJawabanB, CVJawabanC, CVJawabanD, CVJawabanE;
    /**
     * Zero-based display position in the shuffled order, not an index into Data_Model; navigation
     * and the colouring method both read and change it.
     */
    int current_soal = 0;

    private String TAG = "PembahasanSoal ";
    Vibrator vibrator;
    ProgressDialog progressDialog;
    AlertDialog.Builder dialog;
    /**
     * Two dialog handles are kept apart so the exit dialog and the question panel each dismiss
     * their own window; opening the same dialog again replaces its handle.
     */
    AlertDialog show, show_cat;
    View dialogView;
    LayoutInflater inflater;

    /**
     * Only banner and interstitial are assigned in the code shown, by initial_ad.
     */
    String banner, reward, interstitial, nativee;

    //pendaftaran AdMob
    private String get_interstisial_count;
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Binds the views and must run before anything that touches them, since tampilkanSoal and the
     * colouring method dereference these fields. The menu button is wired here, while the previous
     * and next buttons are wired in onCreate.
     */
    void pengenalanLayout() {
        StatusBenarSalah = findViewById(R.id.tv_status_benar_salah);
        Pembenaran = findViewById(R.id.tv_pembenaran);
        ProgressSoal = findViewById(R.id.progress_soal);
        JudulSoal = findViewById(R.id.tv_judul_soal);
        JudulSoal.setText(GVariable.judul_paket);

        Pembahasan = findViewById(R.id.tv_pembahasan);

        Soal = findViewById(R.id.tv_soal);
        ImgSoal = findViewById(R.id.img_soal);
        // Hidden by default; each render shows it again only when the current question has an
        // image path.
        ImgSoal.setVisibility(View.GONE);

        CVJawabanA = findViewById(R.id.cv_jawaban_a);
        CVJawabanB = findViewById(R.id.cv_jawaban_b);
        CVJawabanC = findViewById(R.id.cv_jawaban_c);
        CVJawabanD = findViewById(R.id.cv_jawaban_d);
        CVJawabanE = findViewById(R.id.cv_jawaban_e);
        JawabanA = findViewById(R.id.tv_jawaban_a);
        JawabanB = findViewById(R.id.tv_jawaban_b);
        JawabanC = findViewById(R.id.tv_jawaban_c);
        JawabanD = findViewById(R.id.tv_jawaban_d);
        JawabanE = findViewById(R.id.tv_jawaban_e);

        BTNSebelumnya = findViewById(R.id.btn_soal_sebelumnya);
        BTNMenuSoal = findViewById(R.id.btn_lihat_menu_soal);
        // Opens the question grid and gives a short haptic tick.
        BTNMenuSoal.setOnClickListener(view -> {
            dialog_PanelCAT();
            vibrator_short();
        });
        BTNSelanjutnya = findViewById(R.id.btn_soal_selanjutnya);
    }

    /*pendaftaran iklan AdMob*/
    private void initial_ad() {
        AdsServe adsServe = new AdsServe();
        // Keeps only the first 38 characters of each unit id; String.substring throws if the
        // returned id is shorter than that.
        banner = adsServe.getBanner().substring(0, 38);
        interstitial = adsServe.getInterstitial().substring(0, 38);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: initial_ad fills the unit id fields that the interstitial load
        // and the banner's setAdUnitId read, and pengenalanLayout must bind the views before
        // Pembahasan is hidden and the first question is drawn.
        setContentView(R.layout.activity_pembahasan_soal_pppk);

        //inisialisasi iklan AdMob
        initial_ad();

        // Stored for vibrator_short, which every navigation and menu tap calls.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        /*load iklan AdMob*/
        loadInterstitial();
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is made in code and added to the container, then given its size and
        // request in loadBanner; the unit id has to be set before that load.
        adView = new AdView(this);
        adView.setAdUnitId(banner);
        adContainerView.addView(adView);
        loadBanner();

        //Inisialisasi layout
        pengenalanLayout();

        //menyembunyikan tampilan pembahasan
        Pembahasan.setVisibility(View.GONE);

        //memanggil dan menampilkan soal
        tampilkanSoal(0);
        BTNSebelumnya.setOnClickListener(view -> {
            tampilkanSoalSebelumnya();
            vibrator_short();
        });
        BTNSelanjutnya.setOnClickListener(view -> {
            tampilkanSoalBerikutnya();
            vibrator_short();
        });
    }

    //Interstitial AdMob
    void loadInterstitial() {
        // The initialization callback is empty, and the ad load below is issued right away without
        // waiting for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs; an exit
        // before then shows no ad.
        InterstitialAd.load(this, interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        // A failed load leaves no ad, and nothing in this class retries, so no
                        // interstitial is shown on exit for this visit.
                        mInterstitialAd = null;
                    }
                });
    }

    //memanggil interstitial AdMob
    void showInterstitial() {
        // Shows the ad only if one has loaded and has not been used yet; the dismiss and failure
        // callbacks clear the reference, so one load gives at most one showing.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(PembahasanSoalPPPKActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Builds a full-width dialog with a five-column grid holding one cell per question position.
     * Each cell pairs the shuffled Data_Model index, as a string, with that position's score, so
     * position 0 with random_index_soal[0] = 7 and score "1" becomes a cell of "7" and "1".
     */
    void dialog_PanelCAT() {
        dialog = new AlertDialog.Builder(PembahasanSoalPPPKActivity.this, R.style.dialogstyle);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_dialog_panel_cat, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        // show_cat is assigned before the window is styled and before the close listener, which
        // dismisses through this field, is wired.
        show_cat = dialog.show();

        //Menghilangkan background dialog
        show_cat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width changes to match the screen
        // while other settings stay as they are.
        lp.copyFrom(show_cat.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        show_cat.getWindow().setAttributes(lp);

        TextView btnNo = dialogView.findViewById(R.id.btn_no);

        TextView Keterangan = dialogView.findViewById(R.id.tv_keterangan_panel);
        Keterangan.setText("Pilih soal dibawah ini :");

        List<Model_PanelCAT> data_model = new ArrayList<>();
        Adapter_PanelCAT adapter_panelCAT = new Adapter_PanelCAT(this, data_model);

        // Creates a progress dialog but does not show it; showpDialog and hidepDialog rely on this
        // having been run.
        init_progress();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 5);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview_cat);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_panelCAT);
        // The list is filled after it is handed to the adapter; this loop adds exactly
        // total_jumlah_soal entries, and parseInt throws if that string is not a number.
        data_model.clear();

        for (int i = 0; i < Integer.parseInt(GVariable.total_jumlah_soal); i++) {
            data_model.add(new Model_PanelCAT(String.valueOf(GVariable.random_index_soal[i]), GVariable.data_skor_pppk[i]));
        }

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_cat.dismiss();
            }
        });
    }

    /**
     * Closes the question panel; show_cat is only set by dialog_PanelCAT, so calling this before
     * the panel has ever been opened throws a NullPointerException.
     */
    public void close_DialogCAT() {
        show_cat.dismiss();
    }

    private void init_progress() {
        progressDialog = new ProgressDialog(PembahasanSoalPPPKActivity.this);
        progressDialog.setMessage("Sedang Menyiapkan Soal...");
        // Not cancelable, so the user cannot dismiss it; it stays until hidepDialog is called.
        progressDialog.setCancelable(false);
    }

    private void showpDialog() {
        // The isShowing checks make repeated show or hide calls harmless; both methods need
        // init_progress to have set progressDialog.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    private void hidepDialog() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Draws the question at display position indeks by looking up Data_Model at
     * random_index_soal[indeks]; indeks must lie from 0 to total_jumlah_soal minus 1, or the array
     * or list lookup throws. The counter text is one-based, so position 0 of 20 shows "[ 1/20 ]".
     */
    public void tampilkanSoal(int indeks) {
        current_soal = indeks;

        System.out.println("Urutan Soal : ");
        // Writes the whole shuffled order to standard output for logging only; the display does
        // not depend on it.
        for (int i = 0; i < Integer.parseInt(GVariable.total_jumlah_soal); i++) {
            System.out.println("Urutan : " + GVariable.random_index_soal[i]);
        }

        ProgressSoal.setText("[ " + (current_soal + 1) + "/" + GVariable.total_jumlah_soal + " ]");
        Soal.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getSoal());

        System.out.println("Current : " + current_soal);

        // An empty image path hides the image view; any other value is handed to Glide to load
        // into it. A null path would throw here.
        if (!GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getImg_soal().equals("")) {
            ImgSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getImg_soal()).into(ImgSoal);
        } else {
            ImgSoal.setVisibility(View.GONE);
        }

        JawabanA.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban1());
        JawabanB.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban2());
        JawabanC.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban3());
        JawabanD.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban4());
        JawabanE.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban5());

        //memanggil fungsi untuk memberikan warna pada jawaban yang telah dijawab pada soal saat ini
        cek_soal_saat_ini_warna_nya();
    }

    /**
     * Steps back one position and wraps from the first question to the last: with 20 questions,
     * position 0 becomes -1, the check sees -1 + 1 <= 0, and it is set to 19. The rest repeats the
     * rendering in tampilkanSoal without the order printout.
     */
    void tampilkanSoalSebelumnya() {
        current_soal--;
        System.out.println("Current : " + current_soal);

        if (current_soal + 1 <= 0) {
            current_soal = (Integer.parseInt(GVariable.total_jumlah_soal) - 1);
            System.out.println("Current : " + current_soal);
        }

        ProgressSoal.setText("[ " + (current_soal + 1) + "/" + GVariable.total_jumlah_soal + " ]");
        Soal.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getSoal());

        if (!GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getImg_soal().equals("")) {
            ImgSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getImg_soal()).into(ImgSoal);
        } else {
            ImgSoal.setVisibility(View.GONE);
        }

        JawabanA.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban1());
        JawabanB.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban2());
        JawabanC.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban3());
        JawabanD.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban4());
        JawabanE.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban5());

        //memanggil fungsi untuk memberikan warna pada jawaban yang telah dijawab pada soal saat ini
        cek_soal_saat_ini_warna_nya();
    }

    /**
     * Steps forward one position and wraps from the last question to the first: with 20 questions,
     * position 19 becomes 20, 20 + 1 > 20 holds, and it is reset to 0.
     */
    void tampilkanSoalBerikutnya() {
        current_soal++;
        System.out.println("Current : " + current_soal);

        if (current_soal + 1 > Integer.parseInt(GVariable.total_jumlah_soal)) {
            current_soal = 0;
            System.out.println("Current : " + current_soal);
        }

        ProgressSoal.setText("[ " + (current_soal + 1) + "/" + GVariable.total_jumlah_soal + " ]");
        Soal.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getSoal());

        if (!GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getImg_soal().equals("")) {
            ImgSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getImg_soal()).into(ImgSoal);
        } else {
            ImgSoal.setVisibility(View.GONE);
        }

        JawabanA.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban1());
        JawabanB.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban2());
        JawabanC.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban3());
        JawabanD.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban4());
        JawabanE.setText(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getPilihan_jawaban5());

        //memanggil fungsi untuk memberikan warna pada jawaban yang telah dijawab pada soal saat ini
        cek_soal_saat_ini_warna_nya();
    }

    //fungsikan cek apakah sudah ada jawaban yang telah dijawab  pada soal saat ini
    void cek_soal_saat_ini_warna_nya() {

        // Clearing all five cards first stops colours from the previous question staying on
        // options that do not match this one.
        resset_warna_jawaban();

        // Finds the picked option by comparing its display text with the saved answer for this
        // position; the first of A to E with equal text wins, and a null saved answer matches none
        // because String.equals(null) is false.
        if (JawabanA.getText().toString().equals(GVariable.jawaban_yg_dipilih[current_soal])) {
            CVJawabanA.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanA.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanB.getText().toString().equals(GVariable.jawaban_yg_dipilih[current_soal])) {
            CVJawabanB.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanB.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanC.getText().toString().equals(GVariable.jawaban_yg_dipilih[current_soal])) {
            CVJawabanC.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanC.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanD.getText().toString().equals(GVariable.jawaban_yg_dipilih[current_soal])) {
            CVJawabanD.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanD.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanE.getText().toString().equals(GVariable.jawaban_yg_dipilih[current_soal])) {
            CVJawabanE.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanE.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }

        //Sesuaikan dengan jawaban yang benar
        if (JawabanA.getText().toString().equals(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban())) {
            CVJawabanA.setBackgroundTintList(getResources().getColorStateList(R.color.warna_jawaban_benar));
            JawabanA.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanB.getText().toString().equals(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban())) {
            CVJawabanB.setBackgroundTintList(getResources().getColorStateList(R.color.warna_jawaban_benar));
            JawabanB.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanC.getText().toString().equals(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban())) {
            CVJawabanC.setBackgroundTintList(getResources().getColorStateList(R.color.warna_jawaban_benar));
            JawabanC.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanD.getText().toString().equals(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban())) {
            CVJawabanD.setBackgroundTintList(getResources().getColorStateList(R.color.warna_jawaban_benar));
            JawabanD.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        } else if (JawabanE.getText().toString().equals(GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban())) {
            CVJawabanE.setBackgroundTintList(getResources().getColorStateList(R.color.warna_jawaban_benar));
            JawabanE.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }

        // Only "1" counts as correct, and "0" or an empty string as wrong; any other score leaves
        // the label and justification from the previous question unchanged.
        if (GVariable.data_skor_pppk[current_soal].equals("1")) {
            //Jawaban Benar
            StatusBenarSalah.setText("Jawaban : Benar");
            // In the correct case outside the Wawancara menu, the justification text is still
            // filled in but stays hidden.
            Pembenaran.setVisibility(View.GONE);

            // For the Wawancara menu the right/wrong label is hidden and the key is always shown,
            // phrased as the most fitting answer rather than the correct one.
            if (GVariable.judul_menu.equals("Wawancara")) {
                StatusBenarSalah.setVisibility(View.GONE);
                Pembenaran.setVisibility(View.VISIBLE);
                Pembenaran.setText("Jawaban yang tepat : " + GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban());
            } else {
                Pembenaran.setText("Jawaban yang Benar : " + GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban());
            }
        } else if (GVariable.data_skor_pppk[current_soal].equals("0") || GVariable.data_skor_pppk[current_soal].equals("")) {
            //Jawaban Salah
            StatusBenarSalah.setText("Jawaban : Salah");
            // A wrong or unanswered question always shows the key below the label.
            Pembenaran.setVisibility(View.VISIBLE);

            if (GVariable.judul_menu.equals("Wawancara")) {
                StatusBenarSalah.setVisibility(View.GONE);
                Pembenaran.setText("Jawaban yang tepat : " + GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban());
            } else {
                Pembenaran.setText("Jawaban yang Benar : " + GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKunci_jawaban());
            }
        }

        //menampilkan Pembahasan
        if (GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKeterangan_pembahasan().equals("")) {
            Pembahasan.setVisibility(View.GONE);
        } else if (!GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKeterangan_pembahasan().equals("")) {
            Pembahasan.setVisibility(View.VISIBLE);
            Pembahasan.setText("Pembahasan : " + GVariable.Data_Model.get(GVariable.random_index_soal[current_soal]).getKeterangan_pembahasan());
        }
    }

    //Mengembalikan Warna Background
    void resset_warna_jawaban() {
        // Restores the neutral card tint and text colour on all five options; it is the base state
        // that the colouring method draws over.
        CVJawabanA.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanB.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanC.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanD.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanE.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));

        JawabanA.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanB.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanC.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanD.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanE.setTextColor(getResources().getColorStateList(R.color.warna_text));
    }

    //dialog keluar dari activity
    @Override
    public void onBackPressed() {
        // Back does not close the screen straight away; it opens the confirmation dialog, and only
        // its yes button finishes the activity.
        exit_confirmation();
    }

    /**
     * Builds a full-width, transparent-background dialog the same way as the question panel,
     * reusing the shared builder, inflater and view fields, so each call overwrites them.
     */
    public void exit_confirmation() {
        dialog = new AlertDialog.Builder(PembahasanSoalPPPKActivity.this, R.style.dialogstyle);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_dialog_confirm_pembahasan, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        show = dialog.show();

        //Menghilangkan background dialog
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        show.getWindow().setAttributes(lp);

        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = dialogView.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so its window is closed along with the
                // activity; the fade transition is then applied, and the interstitial, if loaded,
                // is shown last.
                show.dismiss();
                finish();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
                //tampilkan iklan AdMob interstitial
                showInterstitial();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
    }

    /**
     * Needs adView to exist and already carry its unit id, which onCreate sets before calling
     * this.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the screen width from pixels to density-independent units, since the adaptive
        // size call takes dp; for example 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Asks for an anchored adaptive banner that fills that width in the current orientation,
        // with its height chosen by the ads library.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    void vibrator_short() {
        // Android 8.0 and later take a VibrationEffect; older versions use the deprecated
        // duration-only call, and both give a 5 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(5);
        }
    }
}
