// Stand-in for the Google Mobile Ads SDK, which no registry here serves: called members only;
// initialize completes, every ad load answers "no ad" through onAdFailedToLoad, views draw nothing.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad template: no ad comes, so it stays empty. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignores the ad, unlike the real template, which fills its views.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
