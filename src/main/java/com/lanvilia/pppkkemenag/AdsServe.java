/*
 * Assembles five ad unit id strings, for banner, interstitial, rewarded interstitial, app-open and
 * native ads. Each is the first ten characters of ca, a dash, a 16-character part, a slash, then
 * the three short parts joined in the order _1, _2, _3, even though _2 is declared first. The
 * getters return the assembled values.
 */
package com.lanvilia.pppkkemenag;

public class AdsServe {

    // The first 10 characters give the "ca-app-pub" prefix of the ad unit ids
    private String ca = "ca-app-pub-[0-9]{16}~[0-9]{10}$";
    private String strip = "-";
    private String garing = "/";

    /*Banner*/
    private String b1 = "0000000000000000";
    private String b2_2 = "000";
    private String b2_1 = "000";
    private String b2_3 = "0000";
    /**
     * Field initializers run top to bottom, so each assembled id must stay below its parts; placed
     * above them, a part would still be null and would join in as the text null. Each id is
     * 10+1+16+1+3+3+4 = 38 characters.
     */
    private String banner = ca.substring(0,10)+strip+b1+garing+b2_1+b2_2+b2_3;

    /*Interstitial*/
    private String i1 = "0000000000000000";
    private String i2_2 = "000";
    private String i2_1 = "000";
    private String i2_3 = "0000";
    private String interstitial = ca.substring(0,10)+strip+i1+garing+i2_1+i2_2+i2_3;

    /*Interstitial reward*/
    private String ir1 = "0000000000000000";
    private String ir2_2 = "000";
    private String ir2_1 = "000";
    private String ir2_3 = "0000";
    private String interstitial_reward = ca.substring(0,10)+strip+ir1+garing+ir2_1+ir2_2+ir2_3;

    /**Open**/
    private String o1 = "0000000000000000";
    private String o2_2 = "000";
    private String o2_1 = "000";
    private String o2_3 = "0000";
    private String open = ca.substring(0,10)+strip+o1+garing+o2_1+o2_2+o2_3;

    /*Native**/
    private String n1 = "0000000000000000";
    private String n2_2 = "000";
    private String n2_1 = "000";
    private String n2_3 = "0000";
    private String nativee = ca.substring(0,10)+strip+n1+garing+n2_1+n2_2+n2_3;


    /*Getter*/
    public String getBanner(){return banner;}
    public String getInterstitial(){return interstitial;}
    public String getInterstitialReward(){return interstitial_reward;}
    public String getOpen(){return open;}
    public String getNative(){return nativee;}
}
