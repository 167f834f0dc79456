package app.music.core.player;

import b.c.b.a.a.AdListener;
import b.c.b.a.a.d;

import com.brarovan.djguuga.acts.usong;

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
        player.interstitialAd.b(new d.a_2().a());
    }
}
