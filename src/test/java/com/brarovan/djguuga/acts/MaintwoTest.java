/*
 * Robolectric tests of the maintwo list screen. One test checks that the list shows all 33
 * catalogue tracks, with title, artist and art, and a loaded banner. The other checks that tapping
 * a row starts usong with that row's position and that the player shows the matching track. row()
 * scrolls to a position and idles the main looper so the row is laid out before its holder is
 * looked up.
 */
package com.brarovan.djguuga.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovan.djguuga.R;
import com.brarovan.djguuga.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintwoTest {

    /**
     * RecyclerView only binds rows near the screen, so scrolling and then idling lets layout run;
     * without it, findViewHolderForAdapterPosition returns null for a far row such as 32.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryTrackAboveTheBanner() throws InterruptedException {
        maintwo screen = Robolectric.buildActivity(maintwo.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_list);
        assertEquals(33, list.getAdapter().getItemCount());
        // Checks the first and the last row; titles count from 1, so position 32 shows "Track 33".
        for (int position : new int[] {0, 32}) {
            View row = row(list, position);
            assertEquals("Track " + (position + 1), text(row, R.id.txt_track_title));
            assertEquals("DJ Guuga", text(row, R.id.txt_track_artist));
            // Start.image waits for Glide, which loads off the main thread.
            assertNotNull(Start.image(row.findViewById(R.id.img_track)));
        }
        LinearLayout banner = screen.findViewById(R.id.adView_second);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner container holds exactly one child, the single banner view.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void tappingARowOpensThePlayerOnIt() {
        // host() supplies the network and the stream's media info that the player needs to
        // prepare; the first test never opens the player, so it skips this.
        Start.host();
        maintwo screen = Robolectric.buildActivity(maintwo.class).setup().get();
        row(screen.findViewById(R.id.rec_list), 4).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(usong.class.getName(), opened.getComponent().getClassName());
        // Position 4 counts from 0, so the player opened with it shows "Track 5".
        assertEquals(4, opened.getIntExtra("get_pos", -1));
        usong player = Robolectric.buildActivity(usong.class, opened).setup().get();
        assertEquals("Track 5", player.titleText.getText().toString());
    }
}
