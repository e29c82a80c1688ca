/*
 * Carries one article row: the constructor stores six strings as passed, null included, and
 * getters return judul, deskripsi, url_gambar and url_info. id and status are reachable only
 * through the public fields.
 */
package com.lanvilia.pppkkemenag.InfodanArtikelPPPK.ListMenuSoalVolley;

/**
 * Holds one article as the server sends it, with every field kept as a String.
 */
public class Model_MenuSoal {
    public String id,judul,deskripsi,url_gambar,url_info,status;

    public Model_MenuSoal(String id, String judul, String deskripsi, String url_gambar, String url_info, String status) {
        this.id = id;
        this.judul = judul;
        this.deskripsi = deskripsi;
        this.url_gambar = url_gambar;
        this.url_info = url_info;
        this.status = status;
    }

    public String getJudul() {
        return judul;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getUrl_gambar() {
        return url_gambar;
    }

    public String getUrl_info() {
        return url_info;
    }
}
