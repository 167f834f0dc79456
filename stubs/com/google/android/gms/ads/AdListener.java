/*
 * Stand-in for the Google Mobile Ads SDK's listener, which an interstitial tells of its ad's events.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
