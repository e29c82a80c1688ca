/*
 * Screen that lists the question packages for the category chosen on the home screen. It reads the
 * title, icon name and fetch URL left in GVariable and shows the title and icon. It then sends one
 * Volley GET through MyApplication's queue and fills a single-column RecyclerView from the
 * response's records array. A blocking progress dialog covers the fetch. A network error or bad
 * top-level JSON opens a dialog whose only button closes the screen.
 */
package com.lanvilia.pppkkemenag.BerandaPPPKTeknis;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.lanvilia.pppkkemenag.BerandaPPPKTeknis.ListMenuSoalVolley.Adapter_MenuSoal;
import com.lanvilia.pppkkemenag.BerandaPPPKTeknis.ListMenuSoalVolley.Model_MenuSoal;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.MyApplication;
import com.lanvilia.pppkkemenag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BerandaTeknisActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    List<Model_MenuSoal> Data_Model;
    Adapter_MenuSoal adapter_menuSoal;
    ProgressDialog progressDialog;
    private Intent myIntent;
    AlertDialog show, show_cat;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;
    ImageView ImageMenu;
    TextView JudulMenu;

    void pengenalanLayout() {
        ImageMenu = findViewById(R.id.img_menu);
        JudulMenu = findViewById(R.id.tv_judul_menu);
    }

    /**
     * getIdentifier returns 0 when no drawable has that name. For example, "icon_teknis" gives its
     * R.drawable id only if such a drawable exists.
     */
    public int getImage(String imageName) {
        return this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beranda_teknis);
        pengenalanLayout();

        JudulMenu.setText(GVariable.judul_menu);
        // The image is loaded from the drawable id found by name, using the icon name set by the
        // card that opened this screen.
        Glide.with(this).load(getImage(GVariable.image_drawable_menu)).into(ImageMenu);


        Data_Model = new ArrayList<>();
        adapter_menuSoal = new Adapter_MenuSoal(this, Data_Model);
        // Must run before get_json_data, because showpDialog and hidepDialog use the dialog
        // created here.
        init_progress();
        recyclerView = findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a plain one-column list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_menuSoal);
        get_json_data();

    }

    /**
     * Clearing first lets a repeat call reload without duplicate rows.
     */
    public void get_json_data() {
        String url = GVariable.url_menu_soal;
        Data_Model.clear();
        showpDialog();
        // Volley delivers both listeners on the main thread, so the list, adapter and dialogs can
        // be touched directly inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hidepDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The expected shape is an object whose "records" array holds objects with the
                    // six fields read below. getString also turns a number into text, so a
                    // waktu_menit of 30 becomes "30".
                    JSONArray jsa = jsonObject.getJSONArray("records");

                    // A record missing any of the six string fields is skipped on its own, and the
                    // other records still load. If the top-level JSON is bad or "records" is
                    // absent, the failure dialog appears, as on a network error.
                    for (int i=0; i<jsa.length(); i++) {
                        try{
                            JSONObject c = jsa.getJSONObject( i );

                            Model_MenuSoal model_menuSoal = new Model_MenuSoal(
                                    c.getString( "id" ),
                                    c.getString( "judul_paket" ),
                                    c.getString( "deskripsi_paket" ),
                                    c.getString( "url_gambar" ),
                                    c.getString( "url_service_soal" ),
                                    c.getString( "waktu_menit" ));

                            Data_Model.add(model_menuSoal);}
                        catch (JSONException e) {
                        }
                    }
                    // Hiding a second time is harmless, because hidepDialog does nothing when the
                    // dialog is not showing.
                    hidepDialog();
                    // An empty records array ends here with an empty list and no failure dialog.
                    adapter_menuSoal.notifyDataSetChanged();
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
            @Override
            protected Map<String, String> getParams() {
                // Volley uses these params only for request bodies, so this GET sends nothing
                // beyond the URL.
                return new HashMap<>();
            }
        };

        MyApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Builds a WhatsApp link from the phone number and message. The message is encoded, so spaces
     * or special characters in it stay part of the text.
     */
    public void open_chat(String number, String message){
        try {
            String wa_link = "https://api.whatsapp.com/send?phone="+number+"&text="+Uri.encode("Saya Ingin Booking " + message);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(wa_link));
            // The view intent is started through a chooser. Any failure is only logged.
            startActivity(Intent.createChooser(intent, "Buka Dengan WhatsApp !"));

        }catch (Exception e){
            Log.e("ERROR WHATSAPP", e.toString());
        }


    }



    /**
     * Not cancelable, so only the button closes it, and that also finishes this screen, returning
     * to the previous one.
     */
    public void dialogGagalMemuat() {
        inflater = this.getLayoutInflater();
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        dialogView = inflater.inflate(R.layout.layout_dialog_gagal_memuat, null);
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(show.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        show.getWindow().setAttributes(layoutParams);

        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView tvGagalMemuat = dialogView.findViewById(R.id.tv_gagal_memuat);
        tvGagalMemuat.setText("Gagal Menyiapkan Paket Soal. Periksa koneksi internet Anda !");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                finish();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            }
        });
    }

    /**
     * Resolves the name under the HalamanPersiapan package. An unknown name prints the stack trace
     * and opens nothing.
     */
    public void do_activity(String nama_activity) {

        try {
            myIntent = new Intent(getApplicationContext(),
                    Class.forName("com.lanvilia.pppkkemenag.HalamanPersiapan." + nama_activity));
            startActivity(myIntent);
            overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same rule as on the home screen: true only for an active network that is connected or
     * connecting.
     */
    public boolean cek_koneksi_internet(){
        ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private void init_progress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sedang Menyiapkan Paket Soal...");
        progressDialog.setCancelable(false);
    }

    private void showpDialog() {
        // The guard keeps a repeat call from showing the dialog again while it is already up.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hidepDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The toolbar's up arrow goes through the same back handling, and returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applies the fade transition to the closing of this screen.
        overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
    }

}
