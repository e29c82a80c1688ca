/*
 * Shows question packages in a RecyclerView, one card per Model_MenuSoal with its title, HTML
 * description and a Glide-loaded image. Binding and item count read modelKategoriListFiltered,
 * which starts as the list passed in and is replaced whenever a filter publishes results. Tapping
 * a card asks the hosting BerandaTeknisActivity whether the internet is reachable. If it is, the
 * card calls the host's do_activity with "HalamanPersiapanActivity" and stores the package's
 * service URL, time and a combined title in GVariable statics. If it is not, a toast is shown.
 */
package com.lanvilia.pppkkemenag.BerandaPPPKTeknis.ListMenuSoalVolley;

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
import com.lanvilia.pppkkemenag.BerandaPPPKTeknis.BerandaTeknisActivity;
import com.lanvilia.pppkkemenag.GVariable;
import com.lanvilia.pppkkemenag.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MenuSoal extends RecyclerView.Adapter<Adapter_MenuSoal.MyViewHolder> implements Filterable {
    private Context mContext;


    public String Konten;

    private List<Model_MenuSoal> modelKategoriList;
    /**
     * Constructed as the same list reference as modelKategoriList, then swapped by publishResults;
     * onBindViewHolder and getItemCount both read this one, so positions always refer to the
     * filtered view.
     */
    private List<Model_MenuSoal> modelKategoriListFiltered;

    public Adapter_MenuSoal(Context mContext,List<Model_MenuSoal> modelKategoriList) {
        this.mContext = mContext;
        this.modelKategoriList = modelKategoriList;
        this.modelKategoriListFiltered = modelKategoriList;

        try{
            // The field is set only if the context implements AdapterCallback; otherwise the
            // ClassCastException is caught and adapterCallback stays null.
            adapterCallback = ((AdapterCallback)mContext);
        }catch(ClassCastException e){
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView TVFitur,TVJudul,TVDeskripsi,TVUrlGambar,TVHarga,TVtanggal_kejadian,TVkorban_meninggal,
                TVkorban_hilang,TVkorban_luka_ringan,TVkorban_luka_berat, TVkorban_mengungsi,BTNlihat_data;
        public LinearLayout TouchMe;
        public ImageView IMGGambarWisata;

        public MyViewHolder(View view) {
            super(view);


            // Only TouchMe, TVJudul, IMGGambarWisata and TVDeskripsi are looked up from
            // model_menu_soal; every other declared view field stays null, so binding code must
            // not use them.
            TouchMe = view.findViewById(R.id.touch_me);

            TVJudul = view.findViewById(R.id.tv_judul);
            IMGGambarWisata= view.findViewById(R.id.img_gambarwisata);
            TVDeskripsi = view.findViewById(R.id.tv_deskripsi);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_menu_soal, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Model_MenuSoal model = modelKategoriListFiltered.get(position);


        holder.TVJudul.setText(model.getJudul_paket());
        // Parsed as HTML, so tags inside deskripsi_paket become formatting rather than literal
        // text.
        holder.TVDeskripsi.setText(Html.fromHtml(model.getDeskripsi_paket()));
        Glide.with(mContext)
                .load(model.getUrl_gambar())
                .into(holder.IMGGambarWisata);

        holder.TouchMe.setOnClickListener(v -> {
            System.out.println("Servicenya : "+model.getUrl_service_soal());

            // The view's context must be a BerandaTeknisActivity; under any other host this cast
            // throws as soon as a card is tapped.
            Boolean internet_connection = ((BerandaTeknisActivity) v.getContext()).cek_koneksi_internet();

            if (internet_connection.equals(true)) {
                ((BerandaTeknisActivity) v.getContext()).do_activity("HalamanPersiapanActivity");
                // Stored for the screens that follow; the title is description, a space, then
                // title, e.g. description "Latihan" and title "1" give "Latihan 1".
                GVariable.url_soal= model.getUrl_service_soal();
                GVariable.waktu_menit=model.getWaktu_menit();
                GVariable.judul_paket=model.getDeskripsi_paket()+" "+model.getJudul_paket();
            } else if (internet_connection.equals(false)) {
                Toast.makeText(mContext, "Periksa Paket/Koneksi Internet Anda !", Toast.LENGTH_SHORT).show();
            }


        });


    }

    public int getImage(String imageName) {

        // Looks up a drawable by name in this app's package; getIdentifier returns 0 when no
        // drawable has that name.
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    @Override
    public int getItemCount() {
        return modelKategoriListFiltered.size() ;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Model_MenuSoal> hasilFilter;
                // An empty query hands back the unfiltered list itself, so publishing it restores
                // every item.
                if (charString.isEmpty()) {
                    hasilFilter = modelKategoriList;
                } else {
                    ArrayList<Model_MenuSoal> filteredList = new ArrayList<>();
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
                modelKategoriListFiltered = (ArrayList<Model_MenuSoal>) filterResults.values;
                // The whole list is redrawn after the swap, since positions can change
                // arbitrarily.
                notifyDataSetChanged();
            }
        };
    }

    public interface AdapterCallback {
        void deleteBarang(int id);
    }

    private AdapterCallback adapterCallback;

}
