/*
 * Stand-in for the Google Mobile Ads SDK's banner view. Ads are not rebuilt: a loaded banner is a
 * plain grey placeholder with the word "Ad" where the ad would be.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(0xFF333333);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
