package app.music.core.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.brarovan.djguuga.data_showing;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner with the shared banner unit into a container and requests an ad for it.
 */
public class BannerAdHelper {
    private final Context context;

    public BannerAdHelper(Context context) {
        this.context = context;
    }

    /**
     * The name labels the banner, so the screens' banners can be told apart.
     */
    public void showAd(LinearLayout container, String name) {
        AdView banner = new AdView(context);
        banner.setAdUnitId(data_showing.bannerAdUnitId);
        banner.setTag(name);
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
