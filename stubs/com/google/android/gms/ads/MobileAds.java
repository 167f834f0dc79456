/*
 * Stand-in for the Google Mobile Ads SDK's start. Ads are not rebuilt and no ad network is
 * reached: starting does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Starts the SDK for the app. */
    public static void initialize(Context context) {
    }
}
