package com.brarovan.djguuga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.core.models.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a device's launcher would, and prints what the
 * screen shows: the top of the list, then its end. With -Dtap=N it then taps row N and prints the
 * player once the track is prepared.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * The host's part: a connected network, and media info (3:05 long) for each catalogue stream.
     */
    public static void host() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        for (Track track : data_showing.getTracks()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.url),
                    new ShadowMediaPlayer.MediaInfo(185000, 0));
        }
    }

    @Test
    public void start() throws Exception {
        host();
        // Frames, and the animations with them, run only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        print(screen, "list");
        RecyclerView list = screen.findViewById(R.id.rec_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
        print(screen, "list, scrolled to its end");
        String tap = System.getProperty("tap");
        if (tap != null) {
            int position = Integer.parseInt(tap) - 1;
            list.scrollToPosition(position);
            frame();
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            Activity player = open(opened);
            print(player, "player");
        }
    }

    /** Starts the activity that the intent names, as the system would, and lets it draw. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        frame();
        return activity;
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view's image once the image loader, which loads off the main thread, has shown it. */
    public static Drawable image(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return view.getDrawable();
    }

    private static void print(Activity activity, String what) throws InterruptedException {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + what + ")");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) throws InterruptedException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        if (view instanceof TextView) {
            System.out.println(indent + name + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + name + (image((ImageView) view) != null ? "[image]" : "[empty]"));
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            System.out.println(indent + name + "[" + bar.getProgress() + " of " + bar.getMax() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), name.isEmpty() ? indent : indent + "  ");
            }
        }
    }
}
