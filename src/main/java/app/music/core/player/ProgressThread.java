package app.music.core.player;

import com.brarovan.djguuga.acts.usong;

import java.util.concurrent.TimeUnit;

/**
 * While the player plays, shows its position on the seek bar and as mm:ss about once a second.
 * Ends once the player no longer plays, or when interrupted.
 */
public class ProgressThread extends Thread {
    private final usong player;

    public ProgressThread(usong player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            while (player.mediaPlayer.isPlaying()) {
                player.runOnUiThread(this::showPosition);
                sleep(1000);
            }
        } catch (InterruptedException e) {
            // Interrupted: the player moved on.
        }
    }

    private void showPosition() {
        if (!player.mediaPlayer.isPlaying()) {
            return;
        }
        int position = player.mediaPlayer.getCurrentPosition();
        player.seekBar.setProgress(position);
        player.elapsedTimeText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(position),
                TimeUnit.MILLISECONDS.toSeconds(position) % 60));
    }
}
