package com.lanvilia.pppkkemenag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilia.pppkkemenag.Beranda.BerandaPPPKActivity;

public class MainActivity extends AppCompatActivity {

    ImageView ImageLogo;
    private Animation an_fade_in;
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Splash delay in milliseconds; 2000 shows the logo for 2 seconds.
     */
    int delay = 2000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Opens the home screen after the splash delay; a post left from an earlier resume is
        // removed first, so the home screen opens once.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // This reposts itself, but finish() below ends the activity, and onStop then
                // removes the pending repost.
                handler.postDelayed(runnable, delay);
                Log.d("Runnable", "Berjalan Gaess..");

                startActivity(new Intent(MainActivity.this, BerandaPPPKActivity.class));
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
                finish();
            }
        }, delay);


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending runnable, so leaving the splash before the delay ends does not open
        // the home screen.
        handler.removeCallbacks(runnable);
        Log.d("Runnable", "Mustinya Stop...");
    }
    // Back is ignored on the splash screen
    @Override
    public void onBackPressed() {
    }

}
