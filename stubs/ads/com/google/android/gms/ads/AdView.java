// Stand-in for the Google Mobile Ads SDK, which no registry here serves: called members only;
// initialize completes, every ad load answers "no ad" through onAdFailedToLoad, views draw nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No ad comes, so the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
