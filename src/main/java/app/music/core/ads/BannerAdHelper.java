package app.music.core.ads;

import android.content.Context;
import android.widget.LinearLayout;

import b.c.b.a.a.BannerView;
import b.c.b.a.a.d;

import com.brarovan.djguuga.data_showing;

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
        BannerView banner = new BannerView(context);
        banner.setAdUnitId(data_showing.bannerAdUnitId);
        banner.setTag(name);
        container.addView(banner);
        banner.b(new d.a_2().a());
    }
}
