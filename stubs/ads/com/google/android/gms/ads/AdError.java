// Stand-in for the Google Mobile Ads SDK, which no registry here serves: called members only;
// initialize completes, every ad load answers "no ad" through onAdFailedToLoad, views draw nothing.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
