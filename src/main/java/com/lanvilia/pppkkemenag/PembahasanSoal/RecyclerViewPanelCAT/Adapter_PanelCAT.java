/*
 * Supplies the list of numbered question buttons on the review screen. Each button is tinted from
 * the score stored in GVariable.data_skor_pppk at the same position and labelled with its 1-based
 * number. Tapping a button asks the hosting PembahasanSoalPPPKActivity to show that question and
 * then close the dialog. The filter can swap the bound list for a new one, after which every row
 * is redrawn.
 */
package com.lanvilia.pppkkemenag.PembahasanSoal.RecyclerViewPanelCAT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.PembahasanSoal.PembahasanSoalPPPKActivity;
import com.lanvilia.pppkkemenag.R;
import com.lanvilia.pppkkemenag.SoalPPPK.RecyclerViewPanelCAT.Model_PanelCAT;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PanelCAT extends RecyclerView.Adapter<Adapter_PanelCAT.MyViewHolder> implements Filterable {

    private Context mContext;
    private AdapterCallback adapterCallback;
    public String Konten;

    /**
     * Full list as given; the filter only reads it and never changes it, so an empty query can
     * always restore it.
     */
    private List<Model_PanelCAT> modelKategoriList;
    /**
     * List that is actually bound and counted. It starts as the same list object as the full one
     * and is replaced only by publishResults.
     */
    private List<Model_PanelCAT> modelKategoriListFiltered;

    public interface AdapterCallback {
        void deleteBarang(int id);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView BTNPanelCat;
        public TextView TVNomorCat;

        public MyViewHolder(View v) {
            super(v);
            BTNPanelCat = v.findViewById(R.id.btn_panel_cat);
            TVNomorCat = v.findViewById(R.id.tv_nomor_cat);
        }
    }

    public Adapter_PanelCAT(Context mContext, List<Model_PanelCAT> modelKategoriList) {

        this.mContext = mContext;
        this.modelKategoriList = modelKategoriList;
        this.modelKategoriListFiltered = modelKategoriList;

        // If the context does not implement AdapterCallback, the cast throws, the exception is
        // swallowed and adapterCallback stays null.
        try {
            this.adapterCallback = ((AdapterCallback) mContext);
        } catch (ClassCastException e) {
            // the context does not implement the callback
        }
    }

    @Override
    public Adapter_PanelCAT.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_panel_cat, parent, false);
        return new Adapter_PanelCAT.MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final Adapter_PanelCAT.MyViewHolder holder, final int position) {

        final Model_PanelCAT modelKategori = modelKategoriListFiltered.get(position);

        // Tint follows the score array by adapter position. A value of "0" or an empty string
        // picks warna_sudah_isi, "1" picks warna_jawaban_benar, and any other value sets no tint
        // in this call.
        if(GVariable.data_skor_pppk[position].equals("0") ||  GVariable.data_skor_pppk[position].equals("")){

            holder.BTNPanelCat.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.warna_sudah_isi));

        }else if(GVariable.data_skor_pppk[position].equals("1")){
            holder.BTNPanelCat.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.warna_jawaban_benar));

        }

        // Labels are 1-based, so position 0 shows "1" and position 9 shows "10".
        holder.TVNomorCat.setText(String.valueOf(position+1));


        // The view's context must be a PembahasanSoalPPPKActivity for these casts to succeed. The
        // chosen question is shown first and the dialog is closed afterwards.
        holder.BTNPanelCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PembahasanSoalPPPKActivity)view.getContext()).tampilkanSoal(position);
                ((PembahasanSoalPPPKActivity)view.getContext()).close_DialogCAT();

            }
        });


    }

    /**
     * Looks up a drawable's resource id by name in this app's package; Resources.getIdentifier
     * returns 0 when no drawable has that name.
     */
    public int getImage(String imageName) {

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
                List<Model_PanelCAT> hasilFilter;
                // An empty query hands back the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    hasilFilter = modelKategoriList;
                } else {
                    List<Model_PanelCAT> filteredList = new ArrayList<>();
                    for (Model_PanelCAT row : modelKategoriList) {

                    }

                    hasilFilter = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = hasilFilter;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the bound list and calling notifyDataSetChanged redraws every row, and
                // getItemCount then reports the new list's size.
                modelKategoriListFiltered = (ArrayList<Model_PanelCAT>) filterResults.values;

                notifyDataSetChanged();
            }
        };
    }



}
