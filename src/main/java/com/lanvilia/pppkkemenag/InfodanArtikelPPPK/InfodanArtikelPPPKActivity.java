/*
 * Lists info and article entries fetched from a JSON endpoint. onCreate sets the header text and
 * image from GVariable and builds a one-column RecyclerView backed by an Adapter_MenuSoal over
 * Data_Model. It then calls get_json_data, which clears the list, shows a blocking progress dialog
 * and queues a Volley GET through MyApplication. Each object in the response's records array
 * becomes a Model_MenuSoal. A malformed response or network error closes the progress dialog and
 * shows a non-cancelable failure dialog whose button finishes the activity. Public helpers open a
 * chat link, open the article URL and check connectivity.
 */
package com.lanvilia.pppkkemenag.InfodanArtikelPPPK;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.InfodanArtikelPPPK.ListMenuSoalVolley.Adapter_MenuSoal;
import com.lanvilia.pppkkemenag.InfodanArtikelPPPK.ListMenuSoalVolley.Model_MenuSoal;
import com.lanvilia.pppkkemenag.MyApplication;
import com.lanvilia.pppkkemenag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfodanArtikelPPPKActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    List<Model_MenuSoal> Data_Model;
    Adapter_MenuSoal adapter_menuSoal;

    TextView JudulMenu;
    ImageView ImageMenu;
    private Intent myIntent;
    ProgressDialog progressDialog;


    View dialogView;
    AlertDialog.Builder dialog;


    LayoutInflater inflater;
    AlertDialog show, show_cat;

    void pengenalanLayout(){
        ImageMenu = findViewById(R.id.img_menu);
        JudulMenu = findViewById(R.id.tv_judul_menu);


    }

    public int getImage(String imageName) {

        // Returns 0 when GVariable.image_drawable_menu names no drawable in this package.
        return this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infodan_artikel_pppkactivity);

        pengenalanLayout();


        JudulMenu.setText(GVariable.judul_menu);

        Glide.with(this)
                .load(getImage(GVariable.image_drawable_menu))
                .into(ImageMenu);




        Data_Model = new ArrayList<>();
        adapter_menuSoal = new Adapter_MenuSoal(InfodanArtikelPPPKActivity.this, Data_Model);

        // Must run before get_json_data, because showpDialog dereferences progressDialog.
        init_progress();

        recyclerView = findViewById(R.id.recycler_view);

        // A span count of 1 lays the items out in a single column, like a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_menuSoal);

        get_json_data();

        }

    public void get_json_data() {
        String url = GVariable.url_menu_soal;

        // Clearing first means a repeated call replaces the entries rather than appending
        // duplicates.
        Data_Model.clear();
        showpDialog();

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // Volley delivers this callback on the main thread, so the dialog and the adapter
                // can be touched directly here.
                hidepDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The body must be a JSON object with a "records" array; anything else throws
                    // into the outer catch and shows the failure dialog.
                    JSONArray jCat = jObj.getJSONArray("records");

                    for (int i = 0; i < jCat.length(); i++){
                        try {
                            JSONObject dataCat = jCat.getJSONObject(i);

                            // getString throws when a key is missing, and the inner catch skips
                            // only that entry; e.g. with three records where the second lacks
                            // "status", two items are added.
                            Model_MenuSoal data = new Model_MenuSoal(dataCat.getString("id"),
                                    dataCat.getString("judul"),
                                    dataCat.getString("deskripsi"),
                                    dataCat.getString("url_gambar"),
                                    dataCat.getString("url_info"),
                                    dataCat.getString("status"));

                            Data_Model.add(data);
                        } catch (JSONException e) {
                        }
                    }
                    // hidepDialog checks isShowing, so this second call after the one at the top
                    // does nothing.
                    hidepDialog();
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
                // Both network failures and HTTP error statuses end up here.
                dialogGagalMemuat();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // No parameters are supplied; for a GET, Volley builds the request from the URL
                // alone.
                return new HashMap<>();
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }



    public void open_chat(String nomor_wa,String pesan){
        // The message is encoded, so spaces or '&' in pesan stay part of the text.
        String url = "https://api.whatsapp.com/send?phone=" + nomor_wa + "&text=" + Uri.encode("Saya Ingin Booking "+pesan);
        // Any exception while starting the chooser is only logged, and the screen stays as it is.
        try {
            Intent chat = new Intent(Intent.ACTION_VIEW);
            chat.setData(Uri.parse(url));
            startActivity(Intent.createChooser(chat,"Buka Dengan WhatsApp !"));
        } catch (Exception e) {
            Log.e("ERROR WHATSAPP",e.toString());
        }
    }


    public void dialogGagalMemuat(){
        dialog = new AlertDialog.Builder(InfodanArtikelPPPKActivity.this, R.style.dialogstyle);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_dialog_gagal_memuat, null);
        dialog.setView(dialogView);
        // Not cancelable, so back or an outside touch won't close it; only BTNYes does, and that
        // also finishes the activity.
        dialog.setCancelable(false);

        // Window changes are made on the dialog returned by show(). copyFrom starts from its
        // current attributes, so only the width changes, to match the parent, and the background
        // is made transparent.
        show = dialog.show();
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        //set dimension to dialog
        show.getWindow().setAttributes(lp);

        TextView BTNYes = dialogView.findViewById(R.id.btn_yes);
        TextView TVGagalMemuat = dialogView.findViewById(R.id.tv_gagal_memuat);

        TVGagalMemuat.setText("Gagal Menyiapkan Paket Soal. Periksa koneksi internet Anda !");

        BTNYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                show.dismiss();
                finish();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            }
        });
    }

    public void do_activity(){
        try {
            // Opens GVariable.url_artikel in whatever app handles ACTION_VIEW; when none exists,
            // the ActivityNotFoundException is printed and nothing else happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GVariable.url_artikel)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean cek_koneksi_internet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network (null) gives false; a network that is still connecting already counts
        // as true.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private void init_progress(){

        progressDialog = new ProgressDialog(InfodanArtikelPPPKActivity.this);
        progressDialog.setMessage("Sedang Menyiapkan Info dan Artikel...");
        // Not cancelable, so the user cannot dismiss it while loading; only hidepDialog closes it.
        progressDialog.setCancelable(false);
    }

    private void showpDialog() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hidepDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up button reuses back handling, including finish and the fade.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        // Set after finishing, so the fade applies to this screen's closing transition.
        overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
    }
}
