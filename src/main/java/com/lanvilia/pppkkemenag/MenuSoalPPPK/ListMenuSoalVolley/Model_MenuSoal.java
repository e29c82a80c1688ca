/*
 * Holds one question package as six strings, set through the constructor and read by the adapter
 * through its getters. Every field is public and has a setter, so any holder can change a package
 * in place.
 */
package com.lanvilia.pppkkemenag.MenuSoalPPPK.ListMenuSoalVolley;

public class Model_MenuSoal {
    public String id;
    public String judul_paket;
    /**
     * The adapter renders this as HTML in the list and puts it in front of the title when it
     * builds GVariable.judul_paket.
     */
    public String deskripsi_paket;
    public String url_gambar;
    public String url_service_soal;
    /**
     * Minutes stay text; neither this class nor the adapter converts them before the adapter
     * copies them into GVariable.waktu_menit.
     */
    public String waktu_menit;

    public Model_MenuSoal(String id, String judul_paket, String deskripsi_paket, String url_gambar, String url_service_soal, String waktu_menit) {
        this.id = id;
        this.judul_paket = judul_paket;
        this.deskripsi_paket = deskripsi_paket;
        this.url_gambar = url_gambar;
        this.url_service_soal = url_service_soal;
        this.waktu_menit = waktu_menit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJudul_paket() {
        return judul_paket;
    }

    public void setJudul_paket(String judul_paket) {
        this.judul_paket = judul_paket;
    }

    public String getDeskripsi_paket() {
        return deskripsi_paket;
    }

    public void setDeskripsi_paket(String deskripsi_paket) {
        this.deskripsi_paket = deskripsi_paket;
    }

    public String getUrl_gambar() {
        return url_gambar;
    }

    public void setUrl_gambar(String url_gambar) {
        this.url_gambar = url_gambar;
    }

    /**
     * On a tap the adapter prints this value and stores it in GVariable.url_soal.
     */
    public String getUrl_service_soal() {
        return url_service_soal;
    }

    public void setUrl_service_soal(String url_service_soal) {
        this.url_service_soal = url_service_soal;
    }

    public String getWaktu_menit() {
        return waktu_menit;
    }

    public void setWaktu_menit(String waktu_menit) {
        this.waktu_menit = waktu_menit;
    }
}
