/*
 * Lists the question packages of the menu chosen earlier, taking the header title and drawable
 * name from GVariable. onCreate builds an empty list and adapter, prepares the progress dialog,
 * attaches a one-column grid to the RecyclerView and calls get_json_data. That method fetches
 * GVariable.url_menu_soal through the app's shared Volley queue and fills the same list the
 * adapter holds. A network failure or a top-level parse failure shows a dialog whose only button
 * closes the screen. Helper methods give callers a connectivity check, a reflective launch of a
 * screen in the HalamanPersiapan package, and a WhatsApp chat intent.
 */
package com.lanvilia.pppkkemenag.MenuSoalPPPK;

import android.app.AlertDialog;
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
import com.lanvilia.pppkkemenag.MenuSoalPPPK.ListMenuSoalVolley.Adapter_MenuSoal;
import com.lanvilia.pppkkemenag.MenuSoalPPPK.ListMenuSoalVolley.Model_MenuSoal;
import com.lanvilia.pppkkemenag.MyApplication;
import com.lanvilia.pppkkemenag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuPaketPPPKActivity extends AppCompatActivity {

    View dialogView;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    AlertDialog show,show_cat;

    private RecyclerView recyclerView;
    List<Model_MenuSoal> Data_Model;
    Adapter_MenuSoal adapter_menuSoal;

    ProgressDialog progressDialog;
    private Intent myIntent;

    TextView JudulMenu;
    ImageView ImageMenu;
    void pengenalanLayout(){
        ImageMenu = findViewById(R.id.img_menu);
        JudulMenu = findViewById(R.id.tv_judul_menu);

    }

    public int getImage(String imageName) {

        // Resolves a drawable name to its resource id in this package, or 0 when no such drawable
        // exists.
        return this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_paket_pppkactivity);
        //hooking layout
        pengenalanLayout();

        JudulMenu.setText(GVariable.judul_menu);
        Glide.with(this)
                .load(getImage(GVariable.image_drawable_menu))
                .into(ImageMenu);

        Data_Model = new ArrayList<>();
        adapter_menuSoal = new Adapter_MenuSoal(this,Data_Model);
        // init_progress must run before get_json_data, because showpDialog reads progressDialog
        // and would fail on a null field.
        init_progress();

        recyclerView = findViewById(R.id.recycler_view);

        // A grid with a span count of 1 lays the packages out as a single vertical column.
        GridLayoutManager layoutManager
                = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_menuSoal);
        get_json_data();
    }

    public void get_json_data() {

        String URL = GVariable.url_menu_soal;
        // Clearing first stops a repeated call from appending a second copy of the rows; the
        // adapter shares this list object, so it sees the changes after notifyDataSetChanged.
        Data_Model.clear();
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hidepDialog();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // The response must be an object with a "records" array; otherwise the
                    // failure dialog closes the screen, as on a network error.
                    JSONArray jsonArray = jsonResponse.getJSONArray("records");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each record needs all six string fields; a record missing any of them is
                        // skipped while the others are still added, so one bad record out of five
                        // leaves four rows.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final Model_MenuSoal item = new Model_MenuSoal(
                                    jsonObject.getString("id"),
                                    jsonObject.getString("judul_paket"),
                                    jsonObject.getString("deskripsi_paket"),
                                    jsonObject.getString("url_gambar"),
                                    jsonObject.getString("url_service_soal"),
                                    jsonObject.getString("waktu_menit")
                            );
                            Data_Model.add(item);
                        } catch (JSONException e) {

                        }
                    }
                    // The dialog was already hidden on entry, and the isShowing guard makes this
                    // second call do nothing.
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
                dialogGagalMemuat();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // No parameters are supplied with the request.
                return new HashMap<>();
            }

        };
        //Adding stringRequest to queue
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    public void open_chat(String NomorHP, String booking) {
        // The phone number goes into the link as given while the message text is URI-encoded; any
        // exception thrown here is only logged, with nothing shown to the user.
        try {

            //open WA using URI
            String urldetail = "https://api.whatsapp.com/send?phone="
                    +NomorHP+"&text="+Uri.encode("Saya Ingin Booking "+booking);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urldetail));
            startActivity(Intent.createChooser(i,"Buka Dengan WhatsApp !"));
        } catch(Exception e) {
            Log.e("ERROR WHATSAPP", e.toString());
        }
    }

    public void dialogGagalMemuat() {
        dialog = new AlertDialog.Builder(this,R.style.dialogstyle);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_dialog_gagal_memuat, null);
        dialog.setView(dialogView);
        // The dialog cannot be closed by the back key or by touching outside it; its button is the
        // only way out.
        dialog.setCancelable(false);

        show = dialog.show();
        // A transparent window background lets the inflated layout's own shape show. Copying the
        // current attributes before setting the width keeps the other window settings while
        // stretching the dialog to the screen width.
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(show.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        show.getWindow().setAttributes(layoutParams);
        TextView yesBtn = dialogView.findViewById(R.id.btn_yes);
        TextView text = dialogView.findViewById(R.id.tv_gagal_memuat);
        text.setText("Gagal Menyiapkan Paket Soal. Periksa koneksi internet Anda !");

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();

                // Closing the screen on acknowledgement means a failed load never leaves an empty
                // list on show.
                finish();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
            }
        });
    }

    public void do_activity(String nama_activity) {
        try {
            // The class name is appended to a fixed package prefix, so "X" opens
            // com.lanvilia.pppkkemenag.HalamanPersiapan.X; a name with no matching class only
            // prints the stack trace, and nothing starts.
            myIntent = new Intent(getApplicationContext()
                    , Class.forName("com.lanvilia.pppkkemenag.HalamanPersiapan."+nama_activity));
            startActivity(myIntent);
            overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean cek_koneksi_internet() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as connected, so true does not promise
        // that a request will succeed.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    private void init_progress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sedang Menyiapkan Paket Soal...");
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
    public boolean onSupportNavigateUp(){
        // The toolbar's up arrow takes the same path as the back key, including the fade
        // transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
    }
}
