/*
 * Shows the result of a finished question set, using the count of right answers and the total
 * number of questions, both read as strings from GVariable. onCreate computes a percentage score,
 * colours the score panel by band and fills the right and wrong counts. It also wires the next
 * button to open PembahasanSoalPPPKActivity and finish this screen, then loads one native ad into
 * the template view. Back presses are ignored, so that button is the way forward, and onDestroy
 * releases whatever ad was stored.
 */
package com.lanvilia.pppkkemenag.LihatNilai;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvilia.pppkkemenag.AdsServe;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.PembahasanSoal.PembahasanSoalPPPKActivity;
import com.lanvilia.pppkkemenag.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.text.DecimalFormat;

public class LihatNilaiActivity extends AppCompatActivity {

    TextView TVNilai,TVJumlahBenar,TVJumlahSalah,TVJawabanBenar,TVJawabanSalah;
    CardView BTNSelanjutnya;

    String nativee,reward,banner,interstitial;
    double nilai;
    ConstraintLayout PapanSkor;

    void pengenalan_layout(){

        PapanSkor = findViewById(R.id.warna_papan_skor);
        TVNilai = findViewById(R.id.tv_nilai);
        TVJumlahBenar = findViewById(R.id.tv_jumlah_benar);
        TVJumlahSalah = findViewById(R.id.tv_jumlah_salah);
        BTNSelanjutnya = findViewById(R.id.btn_selanjutnya);

        TVJawabanBenar = findViewById(R.id.tv_jawaban_benar);
        TVJawabanSalah = findViewById(R.id.tv_jawaban_salah);
    }

    private void initial_ad(){
        AdsServe adsServe = new AdsServe();
        // Keeps only the first 38 characters of the native ad unit string, so getNative must
        // return at least that many or substring throws.
        nativee  = adsServe.getNative().substring(0, 38);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lihat_nilai);
        initial_ad();

        pengenalan_layout();
        System.out.println("Jumlah Betul : "+GVariable.jumlah_benar);
        System.out.println("Jumlah Salah : "+GVariable.jumlah_salah);
        System.out.println("Jumlah Soal  : "+GVariable.total_jumlah_soal);
        DecimalFormat df = new DecimalFormat("#.##");
        // Score is right answers over total times 100: 13 of 20 gives 65.0, shown as "65", and 2
        // of 3 gives 66.666…, shown as "66.67" by the #.## pattern.
        nilai = ((Double.parseDouble(GVariable.jumlah_benar) / Double.parseDouble(GVariable.total_jumlah_soal))*100);
        TVNilai.setText(String.valueOf(df.format(nilai)));

        // Bands are 70 and above green, 60 to under 70 yellow, 50 to under 60 orange, and anything
        // else red; zero right out of zero gives NaN, which fails every comparison and lands on
        // red.
        if(nilai >= 70){
            PapanSkor.setBackground(getResources().getDrawable(R.drawable.bg_circle_score_green));
        }else if(nilai >= 60){
            PapanSkor.setBackground(getResources().getDrawable(R.drawable.bg_circle_score_yellow));
        }else if(nilai >= 50){
            PapanSkor.setBackground(getResources().getDrawable(R.drawable.bg_circle_score_orange));
        }else{
            PapanSkor.setBackground(getResources().getDrawable(R.drawable.bg_circle_score_red));
        }

        // For the interview menu the score panel is hidden and the labels are reworded, while the
        // counts below are still filled.
        if(GVariable.judul_menu.equals("Wawancara")){
            PapanSkor.setVisibility(View.GONE);
            TVJawabanBenar.setText("Jawaban Tepat");
            TVJawabanSalah.setText("Jawaban Kurang Tepat");
        }else{
            PapanSkor.setVisibility(View.VISIBLE);
        }

        TVJumlahBenar.setText(GVariable.jumlah_benar);
        // The wrong count is derived rather than read: total minus right, e.g. 20 - 13 = 7; both
        // strings must parse as integers here.
        TVJumlahSalah.setText(String.valueOf
                (Integer.parseInt(GVariable.total_jumlah_soal)-
                Integer.parseInt(GVariable.jumlah_benar)));

        BTNSelanjutnya.setOnClickListener((v -> {

                    startActivity(new Intent(getApplicationContext(), PembahasanSoalPPPKActivity.class));
                    overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
                    finish();
                }
        ));

        adLoader();
    }

    @Override
    public void onBackPressed() {

        // Not calling super keeps the back key from leaving this screen.
        System.out.println("Gak Boleh Back");
    }

    // The ad shown is released when the screen goes.
    @Override
    protected void onDestroy() {
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }

    AdLoader adLoader;
    NativeAd nativeAd;
    private void adLoader() {

        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this.getApplicationContext(), nativee);
        builder.forNativeAd(nativeAd -> {

            // The template is filled only when the loader reports no load still in progress; the
            // adLoader field is already set here because build runs before loadAd.
            if (!adLoader.isLoading()) {
                ColorDrawable colorDrawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    colorDrawable = new ColorDrawable(getColor(R.color.background_app));
                } else {
                    // Below API 23 no theme colour is read, and a null background is passed to the
                    // template style.
                    colorDrawable = null;
                }
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();

                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);

            }

            // If the screen was destroyed while the ad loaded, the ad is released at once;
            // otherwise it is kept in the field so onDestroy can release it.
            if (isDestroyed()) {
                nativeAd.destroy();
            } else {
                this.nativeAd = nativeAd;
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
