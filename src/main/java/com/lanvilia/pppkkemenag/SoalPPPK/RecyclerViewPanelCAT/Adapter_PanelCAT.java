/*
 * Supplies the numbered question buttons for the practice screen. Each button is tinted by whether
 * its Model_PanelCAT has a non-empty status. Tapping a button asks the hosting
 * LatihanSoalPPPKActivity to show that question and then close the dialog. The bound list starts
 * as the given list, and the filter can swap it for a new one, after which every row is redrawn.
 */
package com.lanvilia.pppkkemenag.SoalPPPK.RecyclerViewPanelCAT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.pppkkemenag.R;
import com.lanvilia.pppkkemenag.SoalPPPK.LatihanSoalPPPKActivity;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PanelCAT extends RecyclerView.Adapter<Adapter_PanelCAT.MyViewHolder> implements Filterable {

    private Context mContext;
    private AdapterCallback adapterCallback;
    public String Konten;

    /**
     * Full list as given; the filter only reads it and never modifies it.
     */
    private List<Model_PanelCAT> modelKategoriList;
    /**
     * Bound list that getItemCount and onBindViewHolder use; it is replaced only by
     * publishResults.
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

        try {
            // If the context does not implement AdapterCallback, the cast throws, the exception is
            // swallowed and adapterCallback stays null.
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

        // An empty status picks warna_belum_isi and any other status picks warna_sudah_isi. Every
        // bound row therefore gets one of the two tints, and a recycled row never keeps an old
        // one.
        if(modelKategori.getStatus().equals("")){

            holder.BTNPanelCat.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.warna_belum_isi));

        }else if(!modelKategori.getStatus().equals("")){
            holder.BTNPanelCat.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.warna_sudah_isi));

        }

        // Labels are 1-based, so position 0 shows "1".
        holder.TVNomorCat.setText(String.valueOf(position+1));


        // The view's context must be a LatihanSoalPPPKActivity for these casts to succeed. The
        // question is shown before the dialog is closed.
        holder.BTNPanelCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((LatihanSoalPPPKActivity)view.getContext()).tampilkanSoal(position);
                ((LatihanSoalPPPKActivity)view.getContext()).close_DialogCAT();

            }
        });


    }

    /**
     * Resolves a drawable id by name in this app's package; getIdentifier returns 0 when no
     * drawable has that name.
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
                // An empty query restores the full list object itself.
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
                // Swapping the bound list and calling notifyDataSetChanged redraws every row at
                // the new list's size.
                modelKategoriListFiltered = (ArrayList<Model_PanelCAT>) filterResults.values;

                notifyDataSetChanged();
            }
        };
    }



}
