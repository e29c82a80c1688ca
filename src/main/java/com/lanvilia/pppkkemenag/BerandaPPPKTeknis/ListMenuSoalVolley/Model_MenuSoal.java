/*
 * Holds one question package as six strings: an id, a title, an HTML description, an image URL,
 * the URL of its question service and a time value in text form. Fields are public and also
 * reachable through getters and setters that do no checking, so null or empty values pass through
 * unchanged.
 */
package com.lanvilia.pppkkemenag.BerandaPPPKTeknis.ListMenuSoalVolley;

public class Model_MenuSoal {

    /**
     * waktu_menit stays a String; the adapter copies it as-is into GVariable.waktu_menit, so any
     * parsing happens wherever that value is read.
     */
    public String id,judul_paket,deskripsi_paket,url_gambar,url_service_soal,waktu_menit;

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
