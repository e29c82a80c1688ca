/*
 * Runs a timed multiple-choice practice test. onCreate binds the views, starts ad loading and
 * builds the countdown; get_soal_pppk then fetches question records as JSON, fills Data_Model,
 * shuffles the display order into random_index_soal and starts the timer. Each display position
 * current_soal maps through random_index_soal to one record, and each answer tap stores a score
 * and the chosen text for that position, after which cekSkor recounts the totals into GVariable.
 * Finishing, or the timer running out, puts references to the list and arrays into GVariable
 * static fields, opens LihatNilaiActivity and tries to show a rewarded interstitial ad.
 */
package com.lanvilia.pppkkemenag.SoalPPPK;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.lanvilia.pppkkemenag.AdsServe;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.LihatNilai.LihatNilaiActivity;
import com.lanvilia.pppkkemenag.MyApplication;
import com.lanvilia.pppkkemenag.R;
import com.lanvilia.pppkkemenag.SoalPPPK.ListSoal.Model_Soal;
import com.lanvilia.pppkkemenag.SoalPPPK.RecyclerViewPanelCAT.Adapter_PanelCAT;
import com.lanvilia.pppkkemenag.SoalPPPK.RecyclerViewPanelCAT.Model_PanelCAT;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the reward listener: showRewardInterstitial passes this as the listener,
 * so a completed rewarded view lands in onUserEarnedReward below.
 */
public class LatihanSoalPPPKActivity extends AppCompatActivity implements OnUserEarnedRewardListener {

    /**
     * banner and interstitial_reward are filled by initial_ad, which must run before the AdView
     * gets its unit id and before loadAd reads the rewarded unit.
     */
    String nativee,reward,interstitial_reward,interstitial,banner;
    private String get_interstisial_count;
    /**
     * Loaded in onCreate and started on the finish button once no position is left unanswered.
     */
    private Animation an_blink;
    /**
     * Built in onCreate from GVariable.waktu_menit, but started only after the question records
     * arrive, and cancelled when the user leaves through a dialog.
     */
    private TimerClass timerClass;
    /**
     * Maps a display position to an index in Data_Model, so position 0 shows
     * Data_Model.get(random_index_soal[0]); it is filled by random_soal.
     */
    private int[] random_index_soal = new int[100];

    /**
     * One score per display position, not per record: "" means unanswered, "1" right, "0" wrong.
     * Slots stay null until set_skor_null runs.
     */
    private String[] data_skor_pppk = new String [100];
    /**
     * Text of the option chosen at each display position. A slot stays null until its question is
     * answered, and a null never equals any option text, so nothing gets highlighted.
     */
    private String[] jawaban_yg_dipilih = new String [999];


    /**
     * Recreated by init_progress; showpDialog and hidepDialog need it to exist first.
     */
    ProgressDialog progressDialog;
    LayoutInflater inflater;
    /**
     * dialog, inflater and dialogView are shared by every dialog builder below, so each new dialog
     * overwrites the references left by the previous one.
     */
    AlertDialog.Builder dialog;
    View dialogView;
    /**
     * Holds the latest exit, finish, time-up or load-failure dialog. Their button listeners
     * dismiss whatever this field holds at click time.
     */
    AlertDialog show;
    /**
     * Holds only the question panel, kept apart from show so close_DialogCAT can reach it.
     */
    AlertDialog show_cat;

    TextView ProgressSoal;
    TextView JudulSoal;
    TextView Soal;
    ImageView ImgSoal;

    TextView Timer;

    CardView CVJawabanA;
    CardView CVJawabanB;
    CardView CVJawabanC;
    CardView CVJawabanD;
    CardView CVJawabanE;

    TextView JawabanA;
    TextView JawabanB;
    TextView JawabanC;
    TextView JawabanD;
    TextView JawabanE;

    CardView BTNFinishSoalPPPK;

    ImageView BTNSebelumnya;
    ImageView BTNMenuSoal;
    ImageView BTNSelanjutnya;


    Vibrator vibrator;


    //ads
    private RewardedInterstitialAd rewardedInterstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;


    private String TAG = LatihanSoalPPPKActivity.class.getSimpleName();


    /**
     * Records in server order. The list itself is never reordered; shuffling happens only through
     * random_index_soal.
     */
    List<Model_Soal> Data_Model;




    @Override
    protected void onResume() {
        super.onResume();
    }

    //mereset skor menjadi null
    void set_skor_null(){
        for(int x=0; x<Integer.parseInt(GVariable.total_jumlah_soal);x++){
            data_skor_pppk[x] = "";
        }
    }

    //inisialisasi layout
    void pengenalanLayout(){
        ProgressSoal = findViewById(R.id.progress_soal);
        JudulSoal = findViewById(R.id.tv_judul_soal);
        Timer = findViewById(R.id.tv_timer);
        JudulSoal.setText(GVariable.judul_paket);
        Soal = findViewById(R.id.tv_soal);

        ImgSoal = findViewById(R.id.img_soal);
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

        // Tapping again overwrites the score and choice for this position, so an answer can be
        // changed any number of times before finishing.
        JawabanA.setOnClickListener(v -> {
            if(JawabanA.getText().toString().equals(Data_Model.get(random_index_soal[current_soal]).getKunci_jawaban())){
                // The score is stored at the display position current_soal, while the key is read
                // from the shuffled record it points to.
                data_skor_pppk[current_soal] = "1";
            }
            else {
                data_skor_pppk[current_soal] = "0";
            }
            // The chosen text, not a letter, is kept so cek_soal_saat_ini_warna_nya can find the
            // option again by matching text.
            jawaban_yg_dipilih[current_soal] = JawabanA.getText().toString();
            // Recounting after every tap is what reveals the finish button once the last open
            // question is answered.
            cekSkor();
            vibrator_short();
        });

        JawabanB.setOnClickListener(v -> {
            if(JawabanB.getText().toString().equals(Data_Model.get(random_index_soal[current_soal]).getKunci_jawaban())){
                data_skor_pppk[current_soal] = "1";
            }
            else {
                data_skor_pppk[current_soal] = "0";
            }
            jawaban_yg_dipilih[current_soal] = JawabanB.getText().toString();
            cekSkor();
            vibrator_short();
        });

        JawabanC.setOnClickListener(v -> {
            if(JawabanC.getText().toString().equals(Data_Model.get(random_index_soal[current_soal]).getKunci_jawaban())){
                data_skor_pppk[current_soal] = "1";
            }
            else {
                data_skor_pppk[current_soal] = "0";
            }
            jawaban_yg_dipilih[current_soal] = JawabanC.getText().toString();
            cekSkor();
            vibrator_short();
        });

        JawabanD.setOnClickListener(v -> {
            if(JawabanD.getText().toString().equals(Data_Model.get(random_index_soal[current_soal]).getKunci_jawaban())){
                data_skor_pppk[current_soal] = "1";
            }
            else {
                data_skor_pppk[current_soal] = "0";
            }
            jawaban_yg_dipilih[current_soal] = JawabanD.getText().toString();
            cekSkor();
            vibrator_short();
        });

        JawabanE.setOnClickListener(v -> {
            if(JawabanE.getText().toString().equals(Data_Model.get(random_index_soal[current_soal]).getKunci_jawaban())){
                data_skor_pppk[current_soal] = "1";
            }
            else {
                data_skor_pppk[current_soal] = "0";
            }
            jawaban_yg_dipilih[current_soal] = JawabanE.getText().toString();
            cekSkor();
            vibrator_short();
        });

        BTNFinishSoalPPPK = findViewById(R.id.btn_finish_soal_pppk);
        // Hidden until tampil_tombol_finish_pppk sees zero unanswered positions.
        BTNFinishSoalPPPK.setVisibility(View.GONE);

        BTNSebelumnya = findViewById(R.id.btn_soal_sebelumnya);
        BTNMenuSoal = findViewById(R.id.btn_lihat_menu_soal);
        BTNSelanjutnya = findViewById(R.id.btn_soal_selanjutnya);


        // Opens the grid of all positions with their scores.
        BTNMenuSoal.setOnClickListener(v -> {
            dialog_PanelCAT();
            vibrator_short();
        });

    }



    //cek skor soal saat ini dan mengisi total skor
    void cekSkor() {
        System.out.println("Skor : ");

       int jumlah_belum_isi = 0;
       int jumlah_benar = 0;
       int jumlah_salah = 0;

        // The bound is reparsed from the string on every iteration; it must match the number of
        // positions that set_skor_null filled.
        for (int x = 0; x < Integer.parseInt(GVariable.total_jumlah_soal); x++) {
            System.out.println("Urutan : " + random_index_soal[x] + " --- : " + data_skor_pppk[x]);
            if (data_skor_pppk[x].equals("")) {
                jumlah_belum_isi++;
            } else if (data_skor_pppk[x].equals("0")) {
                jumlah_salah++;
            } else if(data_skor_pppk[x].equals("1")){
                jumlah_benar++;
            }
        }

        System.out.println("Belum Diisi  : " + jumlah_belum_isi);
        System.out.println("Jumlah Betul : " + jumlah_benar);
        System.out.println("Jumlah Salah : " + jumlah_salah);
        System.out.println("Jumlah Soal  : " + GVariable.total_jumlah_soal);

        GVariable.jumlah_belum_isi = String.valueOf(jumlah_belum_isi);
        GVariable.jumlah_benar = String.valueOf(jumlah_benar);
        GVariable.jumlah_salah = String.valueOf(jumlah_salah);

        tampil_tombol_finish_pppk();
        cek_soal_saat_ini_warna_nya();

    }

    void tampil_tombol_finish_pppk(){
        // Compares the string form written by cekSkor. Nothing in this class hides the button
        // again, and an answered slot never goes back to "", so it stays once shown.
        if(GVariable.jumlah_belum_isi.equals("0")){
            BTNFinishSoalPPPK.setVisibility(View.VISIBLE);
            BTNFinishSoalPPPK.startAnimation(an_blink);
        }
    }
    /**
     * Clears all highlights first, then tints the first option, in A to E order, whose current
     * text equals the stored choice. If two options share the same text, only the earlier one is
     * highlighted. The option texts must already be set for the current question when this runs.
     */
    void cek_soal_saat_ini_warna_nya(){
        resset_warna_jawaban();

        if(JawabanA.getText().toString().equals(jawaban_yg_dipilih[current_soal])){

            CVJawabanA.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanA.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }

        else if(JawabanB.getText().toString().equals(jawaban_yg_dipilih[current_soal])){

            CVJawabanB.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanB.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }

        else if(JawabanC.getText().toString().equals(jawaban_yg_dipilih[current_soal])){

            CVJawabanC.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanC.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }

        else if(JawabanD.getText().toString().equals(jawaban_yg_dipilih[current_soal])){

            CVJawabanD.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanD.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }

        else if(JawabanE.getText().toString().equals(jawaban_yg_dipilih[current_soal])){

            CVJawabanE.setBackgroundTintList(getResources().getColorStateList(R.color.warna_sudah_isi));
            JawabanE.setTextColor(getResources().getColorStateList(R.color.warna_text_putih));
        }
    }

    /**
     * Restores the default card tint and text color on all five options so a highlight from the
     * previous question does not carry over.
     */
    void resset_warna_jawaban(){
        CVJawabanA.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanB.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanC.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanD.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));
        CVJawabanE.setBackgroundTintList(getResources().getColorStateList(R.color.warna_cardview_jawaban));

        JawabanE.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanA.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanB.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanC.setTextColor(getResources().getColorStateList(R.color.warna_text));
        JawabanD.setTextColor(getResources().getColorStateList(R.color.warna_text));
    }

    //menjalankan waktu
    public class TimerClass extends CountDownTimer {
        TimerClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String waktu="";

            // The format is chosen by the configured length, not by the time left. A session of up
            // to 60 minutes shows mm:ss with whole hours removed, so exactly 3,600,000 ms left
            // reads 00:00 and 3,599,000 ms reads 59:59.
            if (Integer.parseInt(GVariable.waktu_menit)<= 60) {
                waktu = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
            } else if(Integer.parseInt(GVariable.waktu_menit)> 60) {
                // Example for a 90-minute session with 3,725,000 ms left: hours 1, minutes 62 - 60
                // = 2, seconds 3725 - 3720 = 5, giving 01:02:05.
                waktu = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
            }
            else {
                waktu = "";
            }

            Timer.setText(waktu);
        }

        @Override
        public void onFinish() {
            Toast.makeText(LatihanSoalPPPKActivity.this, "Waktu Telah Berakhir", Toast.LENGTH_LONG).show();
            dialog_waktu_habis_lihat_nilai();
            vibrator_long();
        }
    }

    void TimerStart(){
        timerClass.start();
    }

    void TimerStop(){
        timerClass.cancel();
    }

    //back konfirmasi
    @Override
    public void onBackPressed() {
        exit_confirmation();
    }

    /**
     * Keeps the first 38 characters of each unit string. A string shorter than 38 characters
     * throws StringIndexOutOfBoundsException here, which stops onCreate before the layout is
     * bound.
     */
    private void initial_ad() {
        AdsServe adsServe = new AdsServe();
        banner = adsServe.getBanner().substring(0,38);
        interstitial_reward = adsServe.getInterstitialReward().substring(0,38);
    }

    private Intent myIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_soal_pppkactivity);


        initial_ad();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Reward Interstitial Ad
                loadAd();

            }
        });


        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is built in code, gets its unit id before it is added, and loadBanner
        // sizes it and requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(banner);
        adContainerView.addView(adView);
        loadBanner();
        //end ads



        pengenalanLayout();
        resset_warna_jawaban();

        // Minutes are converted to milliseconds: for example, 90 minutes gives 90 * 60,000 =
        // 5,400,000 ms, with a tick every second.
        timerClass = new TimerClass(Integer.parseInt(GVariable.waktu_menit) * (60 * 1000), 1000);


        an_blink = AnimationUtils.loadAnimation(this,R.anim.blink_menu);
        // The answer listeners set earlier read this list only when tapped, so it is enough that
        // it exists before any question is shown.
        Data_Model = new ArrayList<>();

        init_progress();
        // The request completes later on the main thread; until then the progress dialog blocks
        // the screen and the timer is not running.
        get_soal_pppk();

        BTNSebelumnya.setOnClickListener(v -> {
            tampilkanSoalSebelumnya();
            vibrator_short();

        });

        BTNSelanjutnya.setOnClickListener(v -> {
            tampilkanSoalBerikutnya();
            vibrator_short();

        });

        BTNFinishSoalPPPK.setOnClickListener(v -> {
            dialog_selesai_lihat_nilai();
            vibrator_short();

        });
    }

    /**
     * Loads one rewarded interstitial into rewardedInterstitialAd. The full-screen callback clears
     * the field when the ad is dismissed or fails to show, and a failed load also leaves it null,
     * so showRewardInterstitial then skips it. This class calls loadAd only from the
     * initialization listener, so there is no second ad.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(
                this,interstitial_reward,adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        rewardedInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {

                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d(TAG, "Ad was clicked.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        Log.d(TAG, "Ad dismissed fullscreen content.");
                                        rewardedInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        rewardedInterstitialAd = null;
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
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i(TAG, "User earned reward.");
        GVariable.hadiah = "Kamu dapat mengakses nilai";

    }






    //panel cat
    void dialog_PanelCAT() {
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        inflater = getLayoutInflater();

        dialogView = inflater.inflate(R.layout.layout_dialog_panel_cat, null);

        dialog.setView(dialogView);
        dialog.setCancelable(true);
        show_cat = dialog.show();
        show_cat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show_cat.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        show_cat.getWindow().setAttributes(lp);

        TextView btn_no = dialogView.findViewById(R.id.btn_no);
        TextView tv_keterangan_panel = dialogView.findViewById(R.id.tv_keterangan_panel);
        tv_keterangan_panel.setText("Pilih soal dibawah ini :");

        List<Model_PanelCAT> Data_Model= new ArrayList<>();

        Adapter_PanelCAT adapter_panelCAT = new Adapter_PanelCAT(this, Data_Model);
        init_progress();

        RecyclerView recyclerView;
        recyclerView = dialogView.findViewById(R.id.recyclerview_cat);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),5));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_panelCAT);



        Data_Model.clear();

        // One item per display position, so item x pairs random_index_soal[x] with
        // data_skor_pppk[x].
        for(int x=0; x<Integer.parseInt(GVariable.total_jumlah_soal); x++){
            Data_Model.add(new Model_PanelCAT(String.valueOf(random_index_soal[x]),data_skor_pppk[x]));
        }

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_cat.dismiss();
            }
        });

    }

    /**
     * show_cat is set only by dialog_PanelCAT, so calling this before the panel has ever been
     * opened dereferences null.
     */
    public void close_DialogCAT() {
        show_cat.dismiss();
    }



    //dialog exit
    public void exit_confirmation(){
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        inflater = getLayoutInflater();

        dialogView = inflater.inflate(R.layout.layout_dialog_confirm_close, null);

        dialog.setView(dialogView);
        dialog.setCancelable(true);
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        show.getWindow().setAttributes(lp);

        TextView btn_yes = dialogView.findViewById(R.id.btn_yes);
        TextView btn_no = dialogView.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
                //kalo yes
                finish();
                TimerStop();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
    }

    /**
     * If no ad is loaded, or it was already dismissed, this only logs. The results screen is
     * opened by the callers either way, so the ad does not gate navigation in this class.
     */
    void showRewardInterstitial(){
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(this, this);
        } else {
            Log.d("TAG", "The Reward Interstitial ad wasn't ready yet.");
        }
    }

    //dialog selesai soal
    public void dialog_selesai_lihat_nilai() {
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        inflater = getLayoutInflater();

        dialogView = inflater.inflate(R.layout.layout_dialog_confirm_selesai_dan_lihat_nilai, null);

        dialog.setView(dialogView);
        dialog.setCancelable(false);
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        show.getWindow().setAttributes(lp);


        TextView tv_judul_dialog = dialogView.findViewById(R.id.tv_dialog_judul);
        TextView tv_keterangan_dialog = dialogView.findViewById(R.id.tv_dialog_keterangan);

        tv_judul_dialog.setText("Lihat Nilai dan Pembahasan");
        tv_keterangan_dialog.setText("Tonton Video untuk membuka Hasil Nilai dan Pembahasan Soal.");

        TextView btn_yes = dialogView.findViewById(R.id.btn_yes);
        TextView btn_no = dialogView.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
                //kalo yes
                GVariable.Data_Model = Data_Model;
                GVariable.random_index_soal = random_index_soal;
                GVariable.data_skor_pppk  = data_skor_pppk;
                GVariable.jawaban_yg_dipilih = jawaban_yg_dipilih;

                startActivity(new Intent(getApplicationContext(), LihatNilaiActivity.class));
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
                finish();
                showRewardInterstitial();

                // Cancelling keeps the countdown from reaching onFinish, which would otherwise
                // open the time-up dialog after the user has already finished.
                TimerStop();




            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
    }

    //dialog waktu habis
    public void dialog_waktu_habis_lihat_nilai() {
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        inflater = getLayoutInflater();

        dialogView = inflater.inflate(R.layout.layout_dialog_confirm_selesai_dan_lihat_nilai, null);

        dialog.setView(dialogView);
        dialog.setCancelable(false);
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        show.getWindow().setAttributes(lp);


        TextView tv_judul_dialog = dialogView.findViewById(R.id.tv_dialog_judul);
        TextView tv_keterangan_dialog = dialogView.findViewById(R.id.tv_dialog_keterangan);

        tv_judul_dialog.setText("WAKTU HABIS !!!");
        tv_keterangan_dialog.setText("Waktu Habis !\n\nTonton Video untuk membuka Hasil Nilai dan Pembahasan Soal.");

        TextView btn_yes = dialogView.findViewById(R.id.btn_yes);
        TextView btn_no = dialogView.findViewById(R.id.btn_no);

        // With this button gone and the dialog not cancellable, the user cannot go back to
        // answering after time runs out.
        btn_no.setVisibility(View.GONE);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
                //kalo yes

                GVariable.Data_Model = Data_Model;
                GVariable.random_index_soal = random_index_soal;
                GVariable.data_skor_pppk  = data_skor_pppk;
                GVariable.jawaban_yg_dipilih = jawaban_yg_dipilih;

                startActivity(new Intent(getApplicationContext(), LihatNilaiActivity.class));
                finish();
                TimerStop();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
                showRewardInterstitial();



            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
    }


    //get data server
    public void get_soal_pppk(){
        String url = GVariable.url_soal;
        Data_Model.clear();
        showpDialog();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hidepDialog();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "records" key throws JSONException, which falls to the outer catch
                    // and the failure dialog.
                    JSONArray Jarray = jsonObject.getJSONArray("records");

                System.out.println("Soal Latihan : " + response);

                    Model_Soal model_soal;

                    // The countdown starts as soon as the outer JSON parses, before the records
                    // are turned into questions.
                    TimerStart();
                    for (int i = 0; i < Jarray.length(); i++) {
                        try {
                            JSONObject Jsonobject = Jarray.getJSONObject(i);

                            // All ten fields are read with getString, so a record without any one
                            // of them throws and is dropped.
                            model_soal = new Model_Soal(
                                    Jsonobject.getString("id"),
                                    Jsonobject.getString("soal"),
                                    Jsonobject.getString("pilihan_jawaban1"),
                                    Jsonobject.getString("pilihan_jawaban2"),
                                    Jsonobject.getString("pilihan_jawaban3"),
                                    Jsonobject.getString("pilihan_jawaban4"),
                                    Jsonobject.getString("pilihan_jawaban5"),
                                    Jsonobject.getString("kunci_jawaban"),
                                    Jsonobject.getString("keterangan_pembahasan"),
                                    Jsonobject.getString("img_soal")
                            );

                        //jika load data sukses
                        Data_Model.add(model_soal);

                    } catch (JSONException e) {
                            //jika load data gagal/error
                        }
                    }
                    // tampilkanSoal(0) needs Data_Model to be filled, so it comes after the loop.
                    // A record that throws JSONException is skipped and is not added to the list,
                    // so the question count is taken from the list, not from the records.
                    // total_jumlah_soal must be set before the next three calls, because all of
                    // them loop up to it. set_skor_null must run before cekSkor, since cekSkor
                    // calls equals on every score slot and those slots start as null.
                    GVariable.total_jumlah_soal = String.valueOf(Data_Model.size());
                    random_soal();
                    set_skor_null();
                    cekSkor();
                    // hidepDialog was already called at the top of onResponse; the isShowing check
                    // turns this second call into a no-op.
                    hidepDialog();
                    tampilkanSoal(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dialogGagalMemuat();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
                dialogGagalMemuat();
            }
        }) {
            // Returns no parameters; Volley reads getParams for request bodies, so it adds nothing
            // to this GET.
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Not cancellable, so the only way out after a failed load is its button, which finishes the
     * activity; the message names the current package from GVariable.judul_paket.
     */
    public void dialogGagalMemuat(){
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        inflater = getLayoutInflater();

        dialogView = inflater.inflate(R.layout.layout_dialog_gagal_memuat, null);

        dialog.setView(dialogView);
        dialog.setCancelable(false);
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        show.getWindow().setAttributes(lp);

        TextView btn_yes = dialogView.findViewById(R.id.btn_yes);
        TextView tv_gagal_memuat = dialogView.findViewById(R.id.tv_gagal_memuat);
        tv_gagal_memuat.setText("Gagal Menyiapkan Soal "+GVariable.judul_paket+". Periksa koneksi internet Anda !");


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();

                    finish();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);

            }
        });

    }



    //==================================
    int current_soal = 0;
    /**
     * Renders display position index_soal and records it as current_soal. Example: with
     * random_index_soal {3, 0, 2, 1} and index_soal 0, the screen shows Data_Model.get(3) with
     * progress "[ 1/4 ]". Unlike the next and previous methods, it only recolors at the end and
     * does not recount scores.
     */
    public void tampilkanSoal(int index_soal){
    current_soal = index_soal;

        System.out.println("Urutan Soal : ");
        for(int x=0; x< Integer.parseInt(GVariable.total_jumlah_soal); x++){
            System.out.println("Urutan : " + random_index_soal[x]);
        }

        // The progress shows a 1-based position over the total count.
        ProgressSoal.setText("[ "+(current_soal+1)+"/" + GVariable.total_jumlah_soal +" ]");

        Soal.setText(Data_Model.get(random_index_soal[current_soal]).getSoal());

        System.out.println("Current : " + current_soal);

        //img soal
        if(!Data_Model.get(random_index_soal[current_soal]).getImg_soal().equals("")){
            ImgSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(Data_Model.get(random_index_soal[current_soal]).getImg_soal()).into(ImgSoal);
            }
        else
            {
            ImgSoal.setVisibility(View.GONE);
        }
        //img soal

        JawabanA.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban1());
        JawabanB.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban2());
        JawabanC.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban3());
        JawabanD.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban4());
        JawabanE.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban5());
        // Must come after the five setText calls, because highlighting matches the stored choice
        // against the new option texts.
        cek_soal_saat_ini_warna_nya();

    }



    /**
     * Moves forward and wraps: with 4 questions at position 3, the increment gives 4, 4 + 1 > 4 is
     * true, so it goes back to 0. The rendering steps repeat those in tampilkanSoal, so a change
     * to how a question is shown must be made in all three methods.
     */
    void tampilkanSoalBerikutnya(){
        current_soal++;
        System.out.println("Current : " + current_soal);
        if(current_soal+1 > Integer.parseInt(GVariable.total_jumlah_soal)){
            current_soal = 0;
            System.out.println("Current : " + current_soal);
        }

        ProgressSoal.setText("[ "+(current_soal+1)+"/" + GVariable.total_jumlah_soal +" ]");

        Soal.setText(Data_Model.get(random_index_soal[current_soal]).getSoal());
        //img soal
        if(!Data_Model.get(random_index_soal[current_soal]).getImg_soal().equals("")){
            ImgSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(Data_Model.get(random_index_soal[current_soal]).getImg_soal()).into(ImgSoal);
        }
        else
        {
            ImgSoal.setVisibility(View.GONE);
        }
        //img soal


        JawabanA.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban1());
        JawabanB.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban2());
        JawabanC.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban3());
        JawabanD.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban4());
        JawabanE.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban5());
        // cekSkor both recounts and recolors, so no separate highlighting call is needed here.
        cekSkor();

    }

    /**
     * Moves back and wraps: at position 0 the decrement gives -1, -1 + 1 <= 0 is true, so it jumps
     * to total - 1, which is 3 for 4 questions.
     */
    void tampilkanSoalSebelumnya(){
        current_soal--;
        System.out.println("Current : " + current_soal);
        if(current_soal+1 <= 0){
            current_soal = Integer.parseInt(GVariable.total_jumlah_soal)-1;
            System.out.println("Current : " + current_soal);
        }

        ProgressSoal.setText("[ "+(current_soal+1)+"/" + GVariable.total_jumlah_soal +" ]");

        Soal.setText(Data_Model.get(random_index_soal[current_soal]).getSoal());
        //img soal
        if(!Data_Model.get(random_index_soal[current_soal]).getImg_soal().equals("")){
            ImgSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(Data_Model.get(random_index_soal[current_soal]).getImg_soal()).into(ImgSoal);
        }
        else
        {
            ImgSoal.setVisibility(View.GONE);
        }
        //img soal

        JawabanA.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban1());
        JawabanB.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban2());
        JawabanC.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban3());
        JawabanD.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban4());
        JawabanE.setText(Data_Model.get(random_index_soal[current_soal]).getPilihan_jawaban5());
        cekSkor();

    }

    //mengacak urutan soal tanpa angka yang sama
    public void random_soal(){
        int [] hasil = new int[Integer.parseInt(GVariable.total_jumlah_soal)];
        int angka;

        Random random = new Random();


        for(int x=0; x<Integer.parseInt(GVariable.total_jumlah_soal);x++){
            angka = random.nextInt(Integer.parseInt(GVariable.total_jumlah_soal));
            hasil[x] = angka;

            boolean angkaSama = false;
            for(int y=0; y<x;y++){
                if(angka == hasil[y]){
                    // Stepping back here, together with the loop's x++, retries the same position.
                    // The rejected number is left in hasil[x] but is overwritten on the retry.
                    x--;
                    angkaSama = true;
                    break;
                }
            }
            // A rejected draw never reaches random_index_soal, so each of its first n slots gets
            // exactly one distinct value.
            if(!angkaSama){
                //set random ke hasil
                random_index_soal[x] = angka;
            }
        }

    }





     //========================================================
    private void init_progress() {
        // Not cancellable, so the user cannot dismiss the loading state while the request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sedang Menyiapkan Soal...");
        progressDialog.setCancelable(false);
    }

    /**
     * The isShowing guard makes repeated calls harmless, so show and hide can be called in any
     * order.
     */
    private void showpDialog() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hidepDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    void pretty_json(){
    }


    //baanner ads
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    /**
     * Gives the adaptive banner size for the full screen width in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels are divided by density and truncated: for example, 1080 px at density 2.75 gives
        // 392.7, stored as 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
//banner ads

    //vibrator
    void vibrator_short(){
        // A 5 ms tap feedback. VibrationEffect exists only from API 26 (O), so older devices use
        // the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(5);
        }
    }

    /**
     * A 500 ms buzz, used when the countdown ends; it splits on API level the same way as
     * vibrator_short.
     */
    void vibrator_long(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
    }



}
