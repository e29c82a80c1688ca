/*
 * Binds a list of menu items to rows inflated from model_info_artikel, each showing a title, an
 * HTML-rendered description and an image loaded by Glide. The adapter keeps two references, the
 * source list and the list currently displayed, which start as the same object; getFilter swaps
 * the displayed one, and getItemCount and onBindViewHolder read only that one. Tapping a row asks
 * the hosting InfodanArtikelPPPKActivity whether there is a connection. With a connection it
 * stores the item's info URL in GVariable.url_artikel and then calls do_activity on that activity;
 * without one it shows a toast.
 */
package com.lanvilia.pppkkemenag.InfodanArtikelPPPK.ListMenuSoalVolley;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.InfodanArtikelPPPK.InfodanArtikelPPPKActivity;
import com.lanvilia.pppkkemenag.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MenuSoal extends RecyclerView.Adapter<Adapter_MenuSoal.MyViewHolder> implements Filterable {

    private Context mContext;
    private List<Model_MenuSoal> modelKategoriList;
    /**
     * Both references point to the caller's list until a filter runs, so items the caller adds
     * appear after notifyDataSetChanged without any copying.
     */
    private List<Model_MenuSoal> modelKategoriListFiltered;

    private Adapter_MenuSoal.AdapterCallback adapterCallback;

    public String Konten;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView TVJudul,TVDeskripsi;
        public LinearLayout TouchMe;
        public ImageView Gambar;
        public TextView
                TVtanggal_kejadian,TVUrlGambar
                ,TVkorban_meninggal,TVkorban_mengungsi
                ,TVkorban_hilang,TVkorban_luka_berat
                ,TVkorban_luka_ringan,TVFitur
                ,BTNlihat_data,TVHarga;

        public MyViewHolder(View view) {
            super(view);

            TouchMe = view.findViewById(R.id.touch_me);
            TVJudul = view.findViewById(R.id.tv_judul);
            Gambar = view.findViewById(R.id.img_gambarwisata);
            TVDeskripsi = view.findViewById(R.id.tv_deskripsi);

        }

    }

    public Adapter_MenuSoal(Context mContext, List<Model_MenuSoal> modelKategoriList) {
        this.mContext = mContext;
        this.modelKategoriList = modelKategoriList;
        this.modelKategoriListFiltered = modelKategoriList;
        try {
            // A context that does not implement AdapterCallback leaves adapterCallback null,
            // because the cast failure is caught and ignored.
            adapterCallback = ((Adapter_MenuSoal.AdapterCallback) mContext);
        } catch (ClassCastException e) {
        }
    }

    @Override
    public Adapter_MenuSoal.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_info_artikel, parent, false);

        return new Adapter_MenuSoal.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final Adapter_MenuSoal.MyViewHolder holder, int position) {
        final Model_MenuSoal kategori = modelKategoriListFiltered.get(position);

        holder.TVJudul.setText(kategori.getJudul());
        // Html.fromHtml renders tags in the description, so markup from the data shows as
        // formatting rather than as raw text.
        holder.TVDeskripsi.setText(Html.fromHtml(kategori.getDeskripsi()));
        Glide.with(mContext)
                .load(kategori.getUrl_gambar())
                .into(holder.Gambar);

        holder.TouchMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Servicenya : "+kategori.getUrl_info());
                // The row must be hosted inside InfodanArtikelPPPKActivity, since the view's
                // context is cast to it for both the connectivity check and the navigation.
                Boolean internet_connection = ((InfodanArtikelPPPKActivity)v.getContext()).cek_koneksi_internet();
                if (internet_connection.equals(true)){
                    // The URL is written to the shared GVariable field before do_activity runs, so
                    // the next screen can read which article was chosen.
                    GVariable.url_artikel = kategori.getUrl_info();
                    ((InfodanArtikelPPPKActivity)v.getContext()).do_activity();
                }
                else if(internet_connection.equals(false)) {
                    Toast.makeText(mContext, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public int getImage(String imageName) {

        // Looks up a drawable resource id by name in this app's package; getIdentifier returns 0
        // when no such drawable exists.
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    @Override
    public int getItemCount() {
        return modelKategoriListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Model_MenuSoal> hasilFilter;
                // An empty query shows the full source list again, by reference rather than as a
                // copy.
                if (charString.isEmpty()) {
                    hasilFilter = modelKategoriList;
                } else {
                    List<Model_MenuSoal> filteredList = new ArrayList<>();
                    // no row is matched, so a non-empty query yields an empty list
                    for (Model_MenuSoal row : modelKategoriList) {
                    }

                    hasilFilter = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = hasilFilter;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering; replacing the displayed
                // reference and notifying redraws every row.
                modelKategoriListFiltered = (ArrayList<Model_MenuSoal>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface AdapterCallback {
        void deleteBarang(int position);
    }


}
