package app.music.core.player;

import android.widget.SeekBar;

import com.brarovan.djguuga.acts.usong;

/**
 * Moves playback to where the user drags the seek bar; its progress is in milliseconds.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final usong player;

    public SeekBarListener(usong player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            player.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
