/*
 * Holds app-wide mutable static state that the screens share: the web app base URL, the current
 * paket, menu and soal choices, score results, answer arrays and the loaded question models.
 */
package com.lanvilia.pppkkemenag;

import com.lanvilia.pppkkemenag.SoalPPPK.ListSoal.Model_Soal;

import java.util.List;

public class GVariable {

    /**
     * Base of the Apps Script web apps, read once; the JVM system property pppk.base_url points it
     * elsewhere, such as at the stand-in in stubs/.
     */
    public static String base_url = System.getProperty("pppk.base_url", "https://script.google.com/macros/s/");

    public static String url_artikel="";
    public static String judul_paket="";
    public static String judul_menu="";
    public static String url_soal="";
    public static String total_jumlah_soal="";
    public static String waktu_menit="";
    public static String image_drawable_menu="";
    public static String url_menu_soal="";
    /**
     * These four stay null until assigned, unlike the String fields above, which start empty.
     */
    public static String jumlah_benar;
    public static String jumlah_salah;
    public static String jumlah_belum_isi;
    public static String hadiah;
    /**
     * Each array has a fixed size of 100, 100 or 999 slots, and entries start as 0 or null. Any
     * index outside these sizes throws ArrayIndexOutOfBoundsException.
     */
    public static int[] random_index_soal= new int[100];
    public static String[] data_skor_pppk= new String[100];
    public static String[] jawaban_yg_dipilih = new String[999];

    /**
     * Null until a list is assigned.
     */
    public static List<Model_Soal> Data_Model;

    //Credits
    public static String credit = "Manager icons created by Pixelworks - Flaticon\n" +
            "People icons created by Freepik - Flaticon\n" +
            "Job interview icons created by Santoso Design - Flaticon";
}
