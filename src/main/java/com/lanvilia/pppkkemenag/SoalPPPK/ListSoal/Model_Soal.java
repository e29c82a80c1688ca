/*
 * Carries one question row: the constructor stores ten strings as passed, with no checks, and each
 * field but id has a getter. Because all ten parameters are Strings, only their order maps a
 * caller's values onto the right fields, so swapped arguments still compile.
 */
package com.lanvilia.pppkkemenag.SoalPPPK.ListSoal;

/**
 * Holds one question as the server sends it; every field is kept as a String, and the answer key
 * holds the text of the right choice.
 */
public class Model_Soal {
    /**
     * The fields are public and mutable, so any holder can change a question after construction.
     */
    public String id,soal,pilihan_jawaban1,pilihan_jawaban2,pilihan_jawaban3,pilihan_jawaban4,pilihan_jawaban5,kunci_jawaban,keterangan_pembahasan,img_soal;

    public Model_Soal(String id, String soal, String pilihan_jawaban1, String pilihan_jawaban2, String pilihan_jawaban3, String pilihan_jawaban4, String pilihan_jawaban5, String kunci_jawaban, String keterangan_pembahasan, String img_soal) {
        this.id = id;
        this.soal = soal;
        this.pilihan_jawaban1 = pilihan_jawaban1;
        this.pilihan_jawaban2 = pilihan_jawaban2;
        this.pilihan_jawaban3 = pilihan_jawaban3;
        this.pilihan_jawaban4 = pilihan_jawaban4;
        this.pilihan_jawaban5 = pilihan_jawaban5;
        this.kunci_jawaban = kunci_jawaban;
        this.keterangan_pembahasan = keterangan_pembahasan;
        this.img_soal = img_soal;
    }

    public String getSoal() {
        return soal;
    }

    public String getPilihan_jawaban1() {
        return pilihan_jawaban1;
    }

    public String getPilihan_jawaban2() {
        return pilihan_jawaban2;
    }

    public String getPilihan_jawaban3() {
        return pilihan_jawaban3;
    }

    public String getPilihan_jawaban4() {
        return pilihan_jawaban4;
    }

    public String getPilihan_jawaban5() {
        return pilihan_jawaban5;
    }

    public String getKunci_jawaban() {
        return kunci_jawaban;
    }

    public String getKeterangan_pembahasan() {
        return keterangan_pembahasan;
    }

    public String getImg_soal() {
        return img_soal;
    }
}
