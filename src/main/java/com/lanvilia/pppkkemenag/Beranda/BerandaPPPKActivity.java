/*
 * Home screen that sends the user to each exam category, the info page, the about page and a
 * rating prompt. Each category card first checks for an active network. If there is one, it opens
 * the next screen and writes the fetch URL, title and icon name into static GVariable fields,
 * which the opened screen reads when it is created. With no network, only a toast appears. Three
 * categories open MenuPaketPPPKActivity directly, and two open the technical screen by class name
 * through pindahIntent_BerandaTeknis. Back press and the rating card each build a full-width
 * custom dialog in the shared inflater, builder, view and show fields.
 */
package com.lanvilia.pppkkemenag.Beranda;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.InfodanArtikelPPPK.InfodanArtikelPPPKActivity;
import com.lanvilia.pppkkemenag.MenuSoalPPPK.MenuPaketPPPKActivity;
import com.lanvilia.pppkkemenag.R;
import com.lanvilia.pppkkemenag.RattingUlasan.UlasanBurukActivity;
import com.lanvilia.pppkkemenag.TentangAplikasi.TentangAplikasiActivity;

public class BerandaPPPKActivity extends AppCompatActivity {
    /**
     * Bound in pengenalanLayout, so they are null until that runs after setContentView.
     */
    CardView BTNManajerial, BTNSosioKultural, BTNModerasiBeragama, BTNTeknis, BTNWawancara, BTNInfoArtikel, BTNTentangAplikasi, BTNRatingUlasan;
    private Intent myIntent;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;
    /**
     * Holds whichever dialog was built last, and the button listeners dismiss through this field.
     */
    AlertDialog show, show_cat;
    /**
     * A category URL is BaseURL, then that category's script id segment, then EndURL. For example,
     * the Manajerial card stores base_url followed by its segment and "/exec?action=read".
     */
    String BaseURL = GVariable.base_url;
    String EndURL = "/exec?action=read";


    void pengenalanLayout() {
        BTNManajerial = findViewById(R.id.btn_manajerial);
        BTNSosioKultural = findViewById(R.id.btn_sosio_kultural);
        BTNModerasiBeragama = findViewById(R.id.btn_moderasi_beragama);
        BTNTeknis = findViewById(R.id.btn_teknis);
        BTNWawancara = findViewById(R.id.btn_wawancara);
        BTNInfoArtikel = findViewById(R.id.btn_info_artikel);
        BTNTentangAplikasi = findViewById(R.id.btn_tentang_aplikasi);
        BTNRatingUlasan = findViewById(R.id.btn_rating);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beranda_pppkactivity);

        // Must follow setContentView, because findViewById searches the layout that was just set.
        pengenalanLayout();

        // Writing the globals after startActivity still works, because startActivity only
        // schedules the launch. The new screen's onCreate runs on the main thread after this
        // listener returns, so it sees these values.
        BTNManajerial.setOnClickListener(view -> {
            // The result is boxed, and the two equals branches cover true and false, so exactly
            // one of them runs.
            Boolean cekInternet = cek_koneksi_internet();
            if(cekInternet.equals(true)){
                startActivity(new Intent(getApplicationContext(), MenuPaketPPPKActivity.class));
                GVariable.url_menu_soal = BaseURL+"YOUR_MANAJERIAL_SCRIPT_ID"+EndURL;
                GVariable.judul_menu = "Manajerial";
                GVariable.image_drawable_menu = "icon_manajerial";
            }else if(cekInternet.equals(false)){
                Toast.makeText(this, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
        BTNSosioKultural.setOnClickListener(view -> {
            Boolean cekInternet = cek_koneksi_internet();
            if(cekInternet.equals(true)){
                startActivity(new Intent(getApplicationContext(), MenuPaketPPPKActivity.class));
                GVariable.url_menu_soal = BaseURL+"YOUR_SOSIO_KULTURAL_SCRIPT_ID"+EndURL;
                GVariable.judul_menu = "Sosio Kultural";
                GVariable.image_drawable_menu = "icon_sosio_kultural";
            }else if(cekInternet.equals(false)){
                Toast.makeText(this, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
        BTNModerasiBeragama.setOnClickListener(view -> {
            Boolean cekInternet = cek_koneksi_internet();
            if(cekInternet.equals(true)){
                // Resolves to com.lanvilia.pppkkemenag.BerandaPPPKTeknis.BerandaTeknisActivity.
                // Moderasi Beragama therefore shares the technical screen and differs only in the
                // URL and title set below.
                pindahIntent_BerandaTeknis("BerandaPPPKTeknis.BerandaTeknisActivity");
                GVariable.url_menu_soal = BaseURL+"YOUR_MODERASI_BERAGAMA_SCRIPT_ID"+EndURL;
                GVariable.judul_menu = "Moderasi Beragama";
                GVariable.image_drawable_menu = "icon_teknis";
            }else if(cekInternet.equals(false)){
                Toast.makeText(this, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
        BTNTeknis.setOnClickListener(view -> {
            Boolean cekInternet = cek_koneksi_internet();
            if(cekInternet.equals(true)){
                pindahIntent_BerandaTeknis("BerandaPPPKTeknis.BerandaTeknisActivity");
                GVariable.url_menu_soal = BaseURL+"YOUR_TEKNIS_SCRIPT_ID"+EndURL;
                GVariable.judul_menu = "PPPK Teknis";
                GVariable.image_drawable_menu = "icon_teknis";
            }else if(cekInternet.equals(false)){
                Toast.makeText(this, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
        BTNWawancara.setOnClickListener(view -> {
            Boolean cekInternet = cek_koneksi_internet();
            if(cekInternet.equals(true)){
                startActivity(new Intent(getApplicationContext(), MenuPaketPPPKActivity.class));
                GVariable.url_menu_soal = BaseURL+"YOUR_WAWANCARA_SCRIPT_ID"+EndURL;
                GVariable.judul_menu = "Wawancara";
                GVariable.image_drawable_menu = "icon_wawancara";
            }else if(cekInternet.equals(false)){
                Toast.makeText(this, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
        // The info page takes the same network gate and globals as the categories, reusing the
        // wawancara icon name, and also applies the fade transition.
        BTNInfoArtikel.setOnClickListener(view -> {
            Boolean cekInternet = cek_koneksi_internet();
            if(cekInternet.equals(true)){
                startActivity(new Intent(getApplicationContext(), InfodanArtikelPPPKActivity.class));
                GVariable.url_menu_soal = BaseURL+"YOUR_INFO_ARTIKEL_SCRIPT_ID"+EndURL;
                GVariable.judul_menu = "Info dan Artikel";
                GVariable.image_drawable_menu = "icon_wawancara";
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            }else if(cekInternet.equals(false)){
                Toast.makeText(this, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
        // The about page opens without a network check.
        BTNTentangAplikasi.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), TentangAplikasiActivity.class));
            overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
        });
        BTNRatingUlasan.setOnClickListener(view -> {
            dialogRating();
        });
    }

    /**
     * Prefixes the given name with the MenuSoalPPPK package. An unknown name prints the stack
     * trace and opens nothing.
     */
    public void do_activity(String nama_activity) {
        try {
            myIntent = new Intent(getApplicationContext(),
                    Class.forName("com.lanvilia.pppkkemenag.MenuSoalPPPK." + nama_activity));
            startActivity(myIntent);
            overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes only the root package, so the caller passes subpackage plus class. If the class is
     * not found, nothing opens, but the caller's globals are still written after this returns.
     */
    public void pindahIntent_BerandaTeknis(String nama_activity) {
        try {
            myIntent = new Intent(getApplicationContext(),
                    Class.forName("com.lanvilia.pppkkemenag." + nama_activity));
            startActivity(myIntent);
            overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports connected or connecting. No active
     * network gives false. This says nothing about whether the server answers.
     */
    private boolean cek_koneksi_internet() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Back never leaves directly from here; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        exit_confirmation();
    }

    /**
     * The dialog is cancelable, so back or a tap outside simply closes it and the screen stays.
     */
    public void exit_confirmation() {
        inflater = this.getLayoutInflater();
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        dialogView = inflater.inflate(R.layout.layout_dialog_confirm_close, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        show = dialog.show();
        // The transparent window background lets the inflated layout's own shape show. The width
        // is then set to MATCH_PARENT on the shown window so the dialog spans the screen.
        show.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(show.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        show.getWindow().setAttributes(layoutParams);

        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = dialogView.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                Process.killProcess(Process.myPid());
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                finishAffinity();
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

    }


    /**
     * Built the same way as the exit dialog. Yes leads to this app's store page, and No leads to
     * the feedback screen UlasanBurukActivity.
     */
    public void dialogRating() {
        inflater = this.getLayoutInflater();
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        dialogView = inflater.inflate(R.layout.layout_dialog_ratting, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(show.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        show.getWindow().setAttributes(layoutParams);

        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = dialogView.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                String AppURL = "https://play.google.com/store/apps/details?id=" + "com.lanvilia.pppkkemenag";
                Intent GoToPlayStore  = new Intent(Intent.ACTION_VIEW, Uri.parse(AppURL));
                // Restricts the intent to the Play Store app. If no installed app matches,
                // startActivity throws ActivityNotFoundException, which this listener does not
                // catch.
                GoToPlayStore.setPackage("com.android.vending");
                startActivity(GoToPlayStore);
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen starts, so it is not left
                // attached to this activity.
                show.dismiss();
                startActivity(new Intent(getApplicationContext(), UlasanBurukActivity.class));
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            }
        });
    }


}
