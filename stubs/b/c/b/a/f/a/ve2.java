/*
 * Stand-in for the ad SDK's start, under the minified name that the app calls. Ads are not
 * rebuilt and no ad network is reached: starting does nothing.
 */
package b.c.b.a.f.a;

import android.content.Context;

public class ve2 {
    private static final ve2 instance = new ve2();

    public static ve2 c() {
        return instance;
    }

    /** Starts the SDK for the app. */
    public void b(Context context, String appId, Object listener) {
    }
}
