package com.lanvilia.pppkkemenag.SoalPPPK.RecyclerViewPanelCAT;

/**
 * One cell of the CAT panel: the question's index and its score state ("" unanswered, "0" wrong,
 * "1" right).
 */
public class Model_PanelCAT {
    /**
     * Both are Strings. Compare status with equals: "" means unanswered.
     */
    public String nomor_soal,status;

    public Model_PanelCAT(String nomor_soal, String status) {
        this.nomor_soal = nomor_soal;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
