/*
 * Collects a written complaint and posts it to a web endpoint built from GVariable.base_url.
 * Tapping send first checks that the trimmed text is not empty. addItemToSheet then checks
 * connectivity, shows a progress dialog and queues a Volley POST on MyApplication's shared queue.
 * On success a thank-you dialog appears whose only visible button closes the screen with a fade.
 * On failure a toast appears and the typed text stays for another try. The request and progress
 * dialog live in fields so onDestroy can cancel and close them.
 */
package com.lanvilia.pppkkemenag.RattingUlasan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.MyApplication;
import com.lanvilia.pppkkemenag.R;

import java.util.HashMap;
import java.util.Map;

public class UlasanBurukActivity extends AppCompatActivity {

    EditText ETNote;
    Button BTNKirimUlasan;
    AlertDialog show, show_cat;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    ProgressDialog loading;
    StringRequest stringRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ulasan_buruk);

        ETNote = findViewById(R.id.et_note);

        BTNKirimUlasan = findViewById(R.id.btn_kirim_ulasan);
        BTNKirimUlasan.setOnClickListener(view -> {

            // Trimming means whitespace-only input such as "   " is rejected just like an empty
            // box, with the error shown on the field and focus moved to it.
            if (ETNote.getText().toString().trim().isEmpty()) {

                ETNote.setError("Ulasan harus diisi !");
                ETNote.requestFocus();
                return;
            }


            addItemToSheet();
        });
    }

    private void addItemToSheet() {

        // Without a network no dialog or request is created, and only a toast is shown.
        if(cek_koneksi_internet()==true){
            // The progress dialog is dismissed in both the success and error listeners, so every
            // path that completes the request closes it; onDestroy closes it otherwise.
            loading = ProgressDialog.show(this,"Mengirim Ulasan","Sedang mengirim...");
            String url = GVariable.base_url + "YOUR_SCRIPT_ID/exec";

            stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The dialog is closed before the thank-you dialog opens, so the two never
                    // overlap.
                    loading.dismiss();
                    Toast.makeText(UlasanBurukActivity.this, "Catatan Berhasil Dikirim", Toast.LENGTH_LONG).show();
                    dialogTerimakasih();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();
                    Toast.makeText(UlasanBurukActivity.this, "Catatan Gagal Dikirim, periksa koneksi internet", Toast.LENGTH_LONG).show();
                }
            }){

                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params = new HashMap<>();
                    params.put("action","addItem");
                    params.put("masukkan_saran", ETNote.getText().toString().trim());
                    return params;

                }
            };

            // Timeout in milliseconds: 50000 ms is 50 seconds.
            int socketTimeOut = 50000;

            // With zero retries the POST is sent only once, so a slow server that does accept it
            // never gets a duplicate. A timeout goes straight to the error listener, and the
            // backoff multiplier has no effect without retries.
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeOut,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            stringRequest.setRetryPolicy(retryPolicy);

            MyApplication.getInstance().addToRequestQueue(stringRequest);

        }else{
            Toast.makeText(this, "Pastikan Smartphone terhubung dengan Internet", Toast.LENGTH_LONG).show();
        }

    }

    public void dialogTerimakasih() {
        // The builder, inflater and view are kept in fields, and show holds the live dialog so the
        // button listeners can dismiss it.
        dialog = new AlertDialog.Builder(this, R.style.dialogstyle);
        inflater = this.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_dialog_terimakasih, null);

        dialog.setView(dialogView);
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; a button is
        // the only way out.
        dialog.setCancelable(false);
        show = dialog.show();
        // A transparent window background lets the inflated layout's own background set the
        // dialog's look.
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Attributes are copied first so only the width changes; MATCH_PARENT stretches the dialog
        // across the screen.
        lp.copyFrom(show.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        show.getWindow().setAttributes(lp);

        TextView BTNYes = dialogView.findViewById(R.id.btn_yes);
        TextView BTNNo = dialogView.findViewById(R.id.btn_no);


        // The yes button is hidden, so its listener cannot be reached from the screen and the no
        // button is the one used.
        BTNYes.setVisibility(View.GONE);
        BTNYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show.dismiss();
            }
        });

        BTNNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();

                // Finishing closes this screen once the review has been sent, and the fade
                // replaces the default exit animation.
                finish();
                overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);




            }
        });


    }
    public boolean cek_koneksi_internet(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so the request can still fail and
        // reach the error listener.
        if(activeNetInfo!=null && activeNetInfo.isConnectedOrConnecting())
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    // A request still pending when the screen goes (a rotation, say) is cancelled, so its
    // listeners never reach this destroyed window.
    @Override
    protected void onDestroy() {
        if (stringRequest != null) stringRequest.cancel();
        if (loading != null) loading.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The fade is set after super so it applies to the finish that the back press triggers.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in_, R.anim.fade_out_);
    }


}
