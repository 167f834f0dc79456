package app.music.core.player;

import com.brarovan.djguuga.acts.usong;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Once an interstitial is closed, loads the next one into the player's interstitialAd.
 */
public class InterstitialListener extends AdListener {
    private final usong player;

    public InterstitialListener(usong player) {
        this.player = player;
    }

    @Override
    public void onAdClosed() {
        player.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
