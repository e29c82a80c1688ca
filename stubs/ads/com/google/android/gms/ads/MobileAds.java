// Stand-in for the Google Mobile Ads SDK, which no registry here serves: called members only;
// initialize completes, every ad load answers "no ad" through onAdFailedToLoad, views draw nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once, unlike the SDK, which reports later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
