/*
 * Robolectric tests of the usong player activity. They cover choosing a track through "get_pos",
 * pausing and resuming, showing progress and buffering, and dragging to seek. They also cover next
 * and back at the list's ends, track completion under each repeat and shuffle setting, the network
 * toasts, and leaving through the interstitial. Most tests call Start.host first, so every stream
 * is known as 185000 ms long. Because the clock is paused in @Before, playback moves only when
 * advance is called. playOn also sleeps in real time so the ProgressThread's one-second loop can
 * post updates.
 */
package com.brarovan.djguuga.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.music.core.player.InterstitialListener;

import com.brarovan.djguuga.R;
import com.brarovan.djguuga.Start;
import com.brarovan.djguuga.data_showing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UsongTest {

    /** Animations run only as the test moves the clock, so playback positions stay exact. */
    @Before
    public void holdAnimationsToTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A null position leaves the extra out, which tests the default track.
     */
    private usong open(Integer position) {
        Intent intent = new Intent();
        if (position != null) {
            intent.putExtra("get_pos", position);
        }
        // setup takes the activity through create, start and resume, so playback has already begun
        // when this returns.
        return Robolectric.buildActivity(usong.class, intent).setup().get();
    }

    /** Moves the clock on, running what falls due, frames included. */
    private void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Plays on for five seconds, then lets the progress thread show the position. */
    private void playOn() throws InterruptedException {
        // Moving the clock 5000 ms moves playback to 5000 ms; the real 2000 ms sleep lets
        // ProgressThread, which sleeps in real time, post at least one update; the final 100 ms
        // runs those posts.
        advance(5000);
        Thread.sleep(2000);
        advance(100);
    }

    private int icon(usong player) {
        // getCreatedFromResId gives the drawable resource on the button, to compare with the play
        // and pause icons.
        return shadowOf(player.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheChosenTrack() throws InterruptedException {
        Start.host();
        usong player = open(4);
        assertEquals("Track 5", player.titleText.getText().toString());
        assertEquals("DJ Guuga", player.artistText.getText().toString());
        assertNotNull(Start.image(player.albumArt));
        // 185000 ms is 3 min 5 s, shown as "03:05"; the same value becomes the seek bar's max.
        assertEquals("03:05", player.durationText.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(185000, player.seekBar.getMax());
        assertTrue(player.playButton.isEnabled() && player.seekBar.isEnabled());
        assertEquals(View.INVISIBLE, player.loadingBar.getVisibility());
        assertEquals(1, ((LinearLayout) player.findViewById(R.id.adView_third)).getChildCount());
        // With no extra, the player starts on index 0, which is Track 1.
        assertEquals("Track 1", open(null).titleText.getText().toString());
    }

    @Test
    public void playButtonPausesAndResumes() {
        Start.host();
        usong player = open(0);
        // The player is already playing once opened, so the first click pauses it.
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon(player));
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(player));
    }

    @Test
    public void progressAndBufferingShowWhilePlaying() throws InterruptedException {
        Start.host();
        usong player = open(0);
        playOn();
        // The range allows for the extra 100 ms that playOn advances after sleeping.
        assertTrue(player.seekBar.getProgress() >= 5000 && player.seekBar.getProgress() <= 5100);
        assertEquals("00:05", player.elapsedTimeText.getText().toString());
        player.onBufferingUpdate(player.mediaPlayer, 40);
        // The buffering percent goes straight into secondary progress and is not scaled to the max
        // of 185000.
        assertEquals(40, player.seekBar.getSecondaryProgress());
    }

    @Test
    public void aNewTrackEndsTheLastOnesProgressThread() throws InterruptedException {
        Start.host();
        usong player = open(0);
        // The reference is taken before next replaces playbackThread.
        Thread last = player.playbackThread;
        player.nextButton.performClick();
        advance(100);
        // The join has a timeout, so a thread that stays alive fails the assert instead of hanging
        // the test.
        last.join(3000);
        assertFalse(last.isAlive());
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        Start.host();
        usong player = open(0);
        ShadowMediaPlayer media = shadowOf(player.mediaPlayer);
        player.seekBar.setProgress(10000);
        // A setProgress call from code has fromUser false, so no seek is pending (-1).
        assertEquals(-1, media.getPendingSeek());
        // Calls the listener with fromUser true, as a drag would; completing the pending seek then
        // moves playback to 90000.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 90000, true);
        media.invokeSeekCompleteListener();
        assertEquals(90000, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndBackStopAtTheEnds() {
        Start.host();
        // Index 32 is the last track: next stays on Track 33, and back goes to Track 32.
        usong player = open(32);
        player.nextButton.performClick();
        assertEquals("Track 33", player.titleText.getText().toString());
        player.previousButton.performClick();
        assertEquals("Track 32", player.titleText.getText().toString());
        player = open(0);
        // At index 0, back stays on Track 1.
        player.previousButton.performClick();
        assertEquals("Track 1", player.titleText.getText().toString());
        player.nextButton.performClick();
        assertEquals("Track 2", player.titleText.getText().toString());
    }

    /** Plays track 3 to its end with these toggles on, and gives the player after it. */
    private usong complete(boolean repeat, boolean shuffle) throws InterruptedException {
        Start.host();
        // Index 2 is Track 3.
        usong player = open(2);
        if (repeat) {
            player.repeatToggle.performClick();
        }
        if (shuffle) {
            player.shuffleToggle.performClick();
        }
        playOn();
        // playOn leaves playback near 5100 ms, and 181000 more brings it to about 186100, past the
        // 185000 end, so completion fires.
        advance(181000);
        return player;
    }

    @Test
    public void onCompletionRepeatAloneReplaysTheTrack() throws InterruptedException {
        usong player = complete(true, false);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Track 3", player.titleText.getText().toString());
        // Repeat replays the track without moving currentIndex.
        assertEquals(2, player.currentIndex);
    }

    @Test
    public void onCompletionShuffleAlonePlaysAnotherTrack() throws InterruptedException {
        usong player = complete(false, true);
        assertTrue(player.mediaPlayer.isPlaying());
        String title = player.titleText.getText().toString();
        assertTrue(title.matches("Track \\d+"));
        // Next goes on from the shuffled track.
        int shuffled = Integer.parseInt(title.substring(6));
        player.nextButton.performClick();
        // min allows for next not moving past the last track, 33.
        assertEquals("Track " + Math.min(shuffled + 1, 33), player.titleText.getText().toString());
    }

    @Test
    public void onCompletionWithBothTogglesPlaybackStops() throws InterruptedException {
        usong player = complete(true, true);
        assertFalse(player.mediaPlayer.isPlaying());
        // With both toggles on, completion stops playback and the button shows the play icon.
        assertEquals(android.R.drawable.ic_media_play, icon(player));
    }

    @Test
    public void anErrorBeforeAnythingPlayedTellsOfTheNetwork() {
        Start.host();
        // The stream never loads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(data_showing.getTracks().get(0).url),
                new ShadowMediaPlayer.MediaInfo(185000, -1));
        usong player = open(0);
        // Raises an error before anything has played.
        shadowOf(player.mediaPlayer).invokeErrorListener(1, 0);
        assertEquals("مشكلة في الانترنت", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkNothingStreams() {
        // No active network, and host() is not called, so no stream is known either.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        usong player = open(0);
        assertEquals("لايوجد انترنت", ShadowToast.getTextOfLatestToast());
        // IDLE shows that the player never got a data source.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player.mediaPlayer).getState());
    }

    /** Leaves by this control, or by the system back when it is null. */
    private void leave(Integer control) {
        Start.host();
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<usong> controller = Robolectric.buildActivity(usong.class).setup();
        usong player = controller.get();
        // A one-element array lets the anonymous listener count closes, since a captured local
        // must be effectively final.
        int[] closed = {0};
        player.interstitialAd.setAdListener(new InterstitialListener(player) {
            @Override
            public void onAdClosed() {
                closed[0]++;
                // Calling super keeps InterstitialListener's reload after each close.
                super.onAdClosed();
            }
        });
        if (control == null) {
            player.onBackPressed();
        } else {
            player.findViewById(control).performClick();
        }
        assertEquals(1, closed[0]);
        // The ad was shown once, and closing it loaded the next, so one is loaded again.
        assertTrue(player.interstitialAd.isLoaded());
        assertFalse(player.mediaPlayer.isPlaying());
        assertTrue(player.isFinishing());
        controller.destroy();
        // Destroying the activity releases the media player, leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void leavingShowsTheInterstitialAndStopsThePlayer() {
        // Covers both the screen's own back button and the system back.
        leave(R.id.btn_backsong);
        leave(null);
    }
}
