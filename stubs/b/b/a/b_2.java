/*
 * Stand-in for the outside image loader that the app calls under this minified name; no registry
 * serves it. It loads a drawable resource into an ImageView, centre-cropped when asked.
 */
package b.b.a;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import b.b.a.m.u.k;

public class b_2 {
    private final Context context;
    private int resId;
    private boolean centerCrop;

    private b_2(Context context) {
        this.context = context;
    }

    /** A loader for this context. */
    public static b_2 d(Context context) {
        return new b_2(context);
    }

    /** Loads this drawable resource. */
    public b_2 j(int resId) {
        this.resId = resId;
        return this;
    }

    /** Centre-crops the image into its view. */
    public b_2 c() {
        centerCrop = true;
        return this;
    }

    /** The cache setting; a resource drawable is read from the app itself, so nothing is cached. */
    public b_2 f(k cache) {
        return this;
    }

    /** Shows the image in the view. */
    public void v(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageDrawable(ContextCompat.getDrawable(context, resId));
    }
}
