/*
 * Shows question packages in a RecyclerView, one model_menu_soal row per Model_MenuSoal, with a
 * title, an HTML-rendered description and an image loaded by Glide. The adapter holds the full
 * list from the constructor and a displayed list; the displayed list starts as the same object and
 * is replaced by the Filter's result. Tapping a row asks the host MenuPaketPPPKActivity for
 * connectivity, then either opens the preparation screen and copies package data into GVariable,
 * or shows a toast.
 */
package com.lanvilia.pppkkemenag.MenuSoalPPPK.ListMenuSoalVolley;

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
import com.lanvilia.pppkkemenag.MenuSoalPPPK.MenuPaketPPPKActivity;
import com.lanvilia.pppkkemenag.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MenuSoal extends RecyclerView.Adapter<Adapter_MenuSoal.MyViewHolder> implements Filterable {

    private AdapterCallback adapterCallback;
    /**
     * The full source list; filtering reads it and never changes it.
     */
    private List<Model_MenuSoal> modelKategoriList;
    /**
     * This list is bound and counted; publishResults is the only method that reassigns it.
     */
    private List<Model_MenuSoal> modelKategoriListFiltered;
    private Context mContext;
    public String Konten;


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Model_MenuSoal> hasilFilter;
                // An empty query hands back the full list itself, so the displayed list and the
                // source share one object again.
                if (charString.isEmpty()) {
                    hasilFilter = modelKategoriList;
                } else {
                    ArrayList<Model_MenuSoal> filteredList = new ArrayList<>();
                    // No row is matched, so any non-empty query yields an empty list
                    for (Model_MenuSoal row : modelKategoriList) {
                    }

                    hasilFilter = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = hasilFilter;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                modelKategoriListFiltered = (ArrayList<Model_MenuSoal>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_menu_soal, parent, false);

        return new MyViewHolder(itemView);
    }

    public interface AdapterCallback {
        void deleteBarang(int position);
    }
    /**
     * When the context implements AdapterCallback it also serves as the callback; otherwise the
     * failed cast is swallowed and adapterCallback stays null.
     */
    public Adapter_MenuSoal(Context mContext, List<Model_MenuSoal> modelKategoriList) {
        this.mContext = mContext;
        this.modelKategoriList = modelKategoriList;
        modelKategoriListFiltered = modelKategoriList;
        try {
            this.adapterCallback = ((Adapter_MenuSoal.AdapterCallback) mContext);
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Positions index the displayed list, so after filtering they do not line up with
        // positions in modelKategoriList.
        final  Model_MenuSoal modelkategori = modelKategoriListFiltered.get(position);

        holder.TVJudul.setText(modelkategori.getJudul_paket());
        // The description is parsed as HTML, so markup in it is shown as styling and not as tags.
        holder.TVDeskripsi.setText(Html.fromHtml(modelkategori.getDeskripsi_paket()));
        Glide.with(mContext).load(modelkategori.getUrl_gambar()).into(holder.IMGGambarWisata);

        holder.TouchMe.setOnClickListener(v -> {

            System.out.println("Servicenya : " + modelkategori.getUrl_service_soal());
            Boolean hasil;
            // The row's context is cast to MenuPaketPPPKActivity here and below, so tapping a row
            // in any other host throws ClassCastException.
            hasil = ((MenuPaketPPPKActivity) v.getContext()).cek_koneksi_internet();
            if (hasil.equals(true)){
                ((MenuPaketPPPKActivity) v.getContext()).do_activity("HalamanPersiapanActivity");
                GVariable.url_soal = modelkategori.getUrl_service_soal();
                GVariable.waktu_menit = modelkategori.getWaktu_menit();
                // The stored title is the description, a space, then the title: description A and
                // title B give "A B".
                GVariable.judul_paket = modelkategori.getDeskripsi_paket() + " " + modelkategori.getJudul_paket();
            }else if (hasil.equals(false)){
                Toast.makeText(mContext, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up a drawable by name in this app's package; getIdentifier returns 0 when no drawable
     * has that name.
     */
    public int getImage(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    @Override
    public int getItemCount() {
        return modelKategoriListFiltered.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView BTNlihat_data, TVHarga, TVkorban_hilang, TVkorban_mengungsi, TVkorban_meninggal, TVkorban_luka_ringan, TVtanggal_kejadian, TVkorban_luka_berat, TVUrlGambar, TVFitur, TVJudul, TVDeskripsi;
        public ImageView IMGGambarWisata;
        public LinearLayout TouchMe;


        public MyViewHolder(View itemView) {
            super(itemView);

            TouchMe = itemView.findViewById(R.id.touch_me);
            TVJudul = itemView.findViewById(R.id.tv_judul);
            IMGGambarWisata = itemView.findViewById(R.id.img_gambarwisata);
            TVDeskripsi = itemView.findViewById(R.id.tv_deskripsi);

        }
    }
}
