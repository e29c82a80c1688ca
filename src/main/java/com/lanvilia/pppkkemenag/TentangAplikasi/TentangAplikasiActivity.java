/*
 * Inflates the about layout and copies GVariable.credit into its text view once, in onCreate; a
 * later change to that static string shows only on a new screen.
 */
package com.lanvilia.pppkkemenag.TentangAplikasi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.R;

/**
 * About screen: shows the icon credits from GVariable.credit.
 */
public class TentangAplikasiActivity extends AppCompatActivity {

    TextView TVKredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang_aplikasi);

        TVKredit = findViewById(R.id.tv_kredit);
        TVKredit.setText(GVariable.credit);
    }
}
