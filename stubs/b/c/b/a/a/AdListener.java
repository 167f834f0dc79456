/*
 * Stand-in for the ad SDK's listener type that the interstitial j tells of its ad's events.
 */
package b.c.b.a.a;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
