/*
 * Stand-in for the ad SDK's interstitial ad, under the minified name that the app calls. There is
 * no ad network here: a request loads a blank ad at once, and showing it closes it at once.
 */
package b.c.b.a.a;

import android.content.Context;

public class j {
    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public j(Context context) {
    }

    /** Sets the ad unit. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void b(d request) {
        loaded = true;
    }

    /** The listener told of the ad's events. */
    public void c(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once and is used up. */
    public void f() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
