/*
 * Shows a waiting screen before practice questions begin. A six-second CountDownTimer rewrites a
 * timer label each second, and only when it finishes does the hidden Next card appear; tapping it
 * opens LatihanSoalPPPKActivity and closes this screen. Alongside, a native ad is requested with
 * an ad unit id derived from AdsServe and shown in a template view. The loaded ad is kept in a
 * field so onDestroy can release it while also cancelling the timer.
 */
package com.lanvilia.pppkkemenag.HalamanPersiapan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanvilia.pppkkemenag.AdsServe;
import com.lanvilia.pppkkemenag.R;
import com.lanvilia.pppkkemenag.SoalPPPK.LatihanSoalPPPKActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.concurrent.TimeUnit;

public class HalamanPersiapanActivity extends AppCompatActivity{

    TextView Timer;
    CardView BTNSelanjutnya;

    private TimerClass timerClass;

    void pengenalanlayout(){
        Timer= findViewById(R.id.tv_timer);
        BTNSelanjutnya =findViewById(R.id.btn_selanjutnya);

        // Starts hidden; TimerClass.onFinish is the only place that reveals it, so the countdown
        // cannot be skipped.
        BTNSelanjutnya.setVisibility(View.GONE);

        BTNSelanjutnya.setOnClickListener(view -> {

            // Finishing after the start keeps this screen out of the back stack, and the timer is
            // cancelled so onFinish never touches this finished screen's views.
            startActivity(new Intent(getApplicationContext(), LatihanSoalPPPKActivity.class));
            overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            finish();
            TimerStop();
        });

    }

    void TimerStart(){
        timerClass.start();
    }

    void TimerStop(){
        timerClass.cancel();
    }


    AdLoader adLoader;
    NativeAd nativeAd;

    String nativee;

    String banner;
    String interstitial;
    String reward;
    private void initial_ad() {
        AdsServe adsServe = new AdsServe();
        // Keeps only the first 38 characters of AdsServe's native string; substring throws
        // StringIndexOutOfBoundsException if it is shorter, which would crash onCreate.
        nativee = adsServe.getNative().substring(0,38);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halaman_persiapan);

        // Order matters: nativee must be set before adLoader() reads it, and pengenalanlayout must
        // bind Timer and BTNSelanjutnya before the first tick writes to them.
        initial_ad();

        pengenalanlayout();

        // 6000 ms total with a 1000 ms step gives roughly one label update per second for six
        // seconds, then onFinish.
        timerClass  = new TimerClass(6000,1000);
        TimerStart();

        adLoader();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
    }

    // Leaving the screen stops the countdown and releases the ad shown.
    @Override
    protected void onDestroy() {
        TimerStop();
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }

    private void  adLoader(){

        MobileAds.initialize(this);

        adLoader = new AdLoader.Builder(getApplicationContext(), nativee)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        // The template is styled and filled only once the loader reports that no
                        // further ads are pending.
                        if (!adLoader.isLoading()) {



                            ColorDrawable colorDrawable;

                            // Context.getColor(int) exists from API 23; on older devices the
                            // template gets a null background instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                colorDrawable = new ColorDrawable(getColor(R.color.background_app));

                            }else {
                                colorDrawable = null;
                            }


                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();

                            TemplateView template = findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);

                        } if (isDestroyed()) {
                            // This check is a separate statement from the isLoading block, so it
                            // runs for every loaded ad; an ad that arrives after the screen is
                            // gone is released at once rather than kept.
                            nativeAd.destroy();
                            return;
                        }
                        // Keeping the reference is what lets onDestroy call destroy(); a later
                        // load overwrites it.
                        HalamanPersiapanActivity.this.nativeAd = nativeAd;

                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public class TimerClass extends CountDownTimer {

        TimerClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remaining milliseconds into hours, leftover minutes and leftover seconds;
            // e.g. 3,723,000 ms gives hours 1, minutes 62 − 60 = 2, seconds 3723 − 3720 = 3, shown
            // as "01:02:03".
            String time = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            );


            Timer.setText(time);
        }

        @Override
        public void onFinish() {
            // Fires once the countdown runs out unless TimerStop cancelled it first.
            BTNSelanjutnya.setVisibility(View.VISIBLE);
        }
    }
}
