/*
 * Streams tracks one at a time through a single reused MediaPlayer and keeps the player screen in
 * step with it. onCreate copies the catalogue, takes the start index from the get_pos extra and
 * calls playTrack. playTrack resets the player, shows the track's art and text, disables the
 * controls and begins asynchronous preparation. onPrepared then writes the times, starts playback
 * through togglePlayback, re-enables the controls and starts the cover rotation. currentIndex and
 * counter move together, with counter one above, and bound the Previous and Next buttons, while
 * onCompletion replays or shuffles according to the two toggles.
 */
package com.brarovan.djguuga.acts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.music.core.ads.BannerAdHelper;
import app.music.core.models.Track;
import app.music.core.player.InterstitialListener;
import app.music.core.player.ProgressThread;
import app.music.core.player.SeekBarListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarovan.djguuga.R;
import com.brarovan.djguuga.data_showing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself for every MediaPlayer callback it implements and as the click listener of each
 * player button, so player events and taps all land on this one instance.
 */
public class usong extends AppCompatActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener {
    /**
     * Own copy of data_showing.getTracks(), filled once in onCreate; every index used below refers
     * to this list.
     */
    public ArrayList<Track> tracks;
    /**
     * Index of the track now loaded; moved by the Previous, Next and shuffle paths.
     */
    public int currentIndex;


    /**
     * Set once from tracks.size() in onCreate; shuffle draws indexes from 0 to trackCount - 1.
     */
    public int trackCount;

    /**
     * Latest ProgressThread started by playTrack or togglePlayback; resetPlayer interrupts it
     * before another track loads.
     */
    public Thread playbackThread;

    /**
     * One player for every track: resetPlayer returns it to Idle between tracks and onDestroy
     * releases it.
     */
    public MediaPlayer mediaPlayer;


    // UI widgets
    public FloatingActionButton playButton;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView albumArt;
    public TextView artistText;
    public TextView titleText;
    public TextView elapsedTimeText;
    public TextView durationText;
    public ToggleButton repeatToggle;
    public ToggleButton favoriteToggle;
    public ToggleButton shuffleToggle;
    public ImageView backSongButton;
    public SeekBar seekBar;
    public ProgressBar loadingBar;

    /**
     * Milliseconds read from the player in onPrepared and turned into the elapsed and total time
     * texts there.
     */
    public int position;
    public int duration;
    /**
     * False while a track loads; onPrepared sets it as its last step, after the controls are
     * enabled.
     */
    public boolean prepared;
    /**
     * Starts true and togglePlayback sets it true again; playTrack and togglePlayback start a
     * ProgressThread only while it is true.
     */
    public boolean playing=true;

    /**
     * Mirror the repeat and shuffle toggles; onCompletion acts only when exactly one of them is
     * set, so with both or neither no further track is loaded.
     */
    public boolean repeatEnabled=false;
    public boolean shuffleEnabled=false;

    /**
     * One-based position kept one above currentIndex; the Previous and Next buttons compare it
     * with 1 and with tracks.size().
     */
    public int counter=1;


    /**
     * Holds the fourteen views looked up in onCreate.
     */
    public List<View> controlViews;
    /**
     * Turns the cover image once every 51 seconds and restarts forever; started in onPrepared,
     * paused with the track and ended on leaving.
     */
    public ObjectAnimator rotationAnimator;

    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        if (rotationAnimator.isStarted() || rotationAnimator.isRunning()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotationAnimator.end();
            }
        }

        // Stops playback and interrupts the progress thread before the dispatcher's back handling
        // runs, so the audio does not outlive the screen.
        resetPlayer();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_pagestory);


        // Created before playTrack is called, because playTrack and resetPlayer act on it straight
        // away.
        mediaPlayer = new MediaPlayer();

        controlViews = new ArrayList<>();
        // Each assignment stores the widget in its field and adds it to controlViews; these fields
        // must be set before playTrack, which writes to them.
        controlViews.add(playButton = findViewById(R.id.fabplayer));
        controlViews.add(elapsedTimeText = findViewById(R.id.textView13));
        controlViews.add(durationText = findViewById(R.id.textView18));
        controlViews.add(seekBar = findViewById(R.id.seekbar));
        controlViews.add(loadingBar = findViewById(R.id.progressBarps));
        controlViews.add(previousButton = findViewById(R.id.btn_back));
        controlViews.add(repeatToggle = findViewById(R.id.btn_rep));
        controlViews.add(nextButton = findViewById(R.id.btn_next));
        controlViews.add(favoriteToggle = findViewById(R.id.btn_favs));
        controlViews.add(albumArt = findViewById(R.id.img_song));
        controlViews.add(titleText = findViewById(R.id.txt_title_song));
        controlViews.add(artistText = findViewById(R.id.txt_tiny_song));
        controlViews.add(backSongButton = findViewById(R.id.btn_backsong));
        controlViews.add(shuffleToggle = findViewById(R.id.btn_shuffle));

        backSongButton.setOnClickListener(this);

        shuffleToggle.setOnClickListener(this);

        tracks = new ArrayList<>();
        tracks.addAll(data_showing.getTracks());
        Intent getFromRecycle = getIntent();



        // A missing get_pos falls back to 0, the first track; the same extra seeds counter, so
        // get_pos 2 gives currentIndex 2 and counter 3.
        currentIndex = getFromRecycle.getIntExtra("get_pos", 0);
        counter += getFromRecycle.getIntExtra("get_pos", 0);

        Glide.with(this).load(tracks.get(currentIndex).imageRes).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(albumArt);
        artistText.setText(tracks.get(currentIndex).subtitle);
        titleText.setText(tracks.get(currentIndex).title);
        repeatToggle.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favoriteToggle.setOnClickListener(this);


        trackCount = tracks.size();
        Log.d("g", "initdata: " + trackCount);

        // Only starts preparation; playback begins in onPrepared, which uses rotationAnimator.
        // MediaPlayer delivers that callback later on this thread, after onCreate returns, so the
        // animator created below already exists by then.
        playTrack(currentIndex);

        rotationAnimator = ObjectAnimator.ofFloat(albumArt, "rotation", 0f, 360f);
        rotationAnimator.setDuration(51000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);



        // Create the banner Ad helper
        BannerAdHelper adHelper = new BannerAdHelper(this);

        // Show the third Ad
        LinearLayout adContainer3 = findViewById(R.id.adView_third);
        adContainer3.setVisibility(View.VISIBLE);
        adHelper.showAd(adContainer3, "third");

        MobileAds.initialize(this);
        // Create the interstitial Ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(data_showing.interstitialAdUnitId);
        // Loaded once here; onBackPressed and the back-song button show it only if this load has
        // finished.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Set the interstitial Ad listener
        interstitialAd.setAdListener(new InterstitialListener(this));



    }

    /**
     * Stops the current track and clears the seek bar; runs before every new track, on leaving and
     * on destroy.
     */
    public final void resetPlayer() {
        prepared = false;

        if (playbackThread != null)
            playbackThread.interrupt();

        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            // reset() returns the player to the Idle state, the only state in which playTrack's
            // setDataSource may be called.
            mediaPlayer.reset();
        }

        seekBar.setProgress(0);
    }


    @Override
    public void onCompletion(MediaPlayer mp) {

        albumArt.clearAnimation(); // Stop rotation
        playButton.setImageDrawable(ContextCompat.getDrawable(this,
                android.R.drawable.ic_media_play));

        int index = -1;

        // A completion while the elapsed text still reads 00:00 only shows a toast; an error
        // reported through onError also ends up here.
        if (!elapsedTimeText.getText().equals("00:00")) {

            if (repeatEnabled && !shuffleEnabled) {
                Toast.makeText(this, elapsedTimeText.getText(), Toast.LENGTH_SHORT).show();
                Log.d("urls", "onCompletion: "+tracks.get(currentIndex).url);
                index = currentIndex;
                playTrack(index);
            } else if (!repeatEnabled && shuffleEnabled) {
                Random random = new Random();
                // Any index from 0 to trackCount - 1, the current one included; counter is set one
                // above it, so 7 gives counter 8 and Previous and Next continue from there.
                index = random.nextInt(trackCount);
                currentIndex = index;counter = index + 1;
                playTrack(index);
            }
        } else {
            Toast.makeText(this, "مشكلة في الانترنت", Toast.LENGTH_SHORT).show();
        }

        // Runs after any playTrack above; preparation is asynchronous, so onPrepared starts the
        // rotation again for the next track.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rotationAnimator.pause(); // Pause rotation
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("onErrorplayer","what "+what +" extra  "+extra);

        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            Log.d("prep", "onPrepared: ");
            // The seek bar range is the track length in milliseconds, so its progress is a
            // playback position in milliseconds.
            seekBar.setMax(mediaPlayer.getDuration());

            duration = mediaPlayer.getDuration();
            position = mediaPlayer.getCurrentPosition();

            Log.d("prep", "updatePosition: ");


            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));


            // تحويل الملي ثانية إلى صيغة الدقيقة والثانية
            String formattedPosition = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(position),
                    TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(position)));

            String formattedDuration = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(duration)));



            elapsedTimeText.setText(formattedPosition);
            durationText.setText(formattedDuration);
            loadingBar.setVisibility(View.INVISIBLE);
            // The player is not playing yet, so this takes the start branch, which also starts a
            // ProgressThread.
            togglePlayback();

            seekBar.setEnabled(true);
            playButton.setEnabled(true);

            rotationAnimator.start();
            prepared = true;

        } catch (Exception e) {
            // Steps after the failing call are skipped, so prepared stays false.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        seekBar.setSecondaryProgress(i);
    }


    /**
     * Chooses start or pause from the player's own isPlaying state and keeps the icon and cover
     * rotation in step. The play button stays disabled from playTrack until onPrepared, so a tap
     * cannot reach start() while a track is preparing.
     */
    public void togglePlayback() {
        if (!mediaPlayer.isPlaying()) {
            Log.d("hmm", "if: "); playing=true;mediaPlayer.start();

            playButton.setImageDrawable(ContextCompat.getDrawable(this,
                    android.R.drawable.ic_media_pause));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // isPaused and resume need API 19, so on older devices the rotation is not resumed
                // here.
                if (rotationAnimator.isPaused()) {
                    rotationAnimator.resume();
                }
            }
            Log.d("run", "run: ");
            if (playing) {
                playbackThread = new ProgressThread(this);
                playbackThread.start();
            }

        } else {


            if (rotationAnimator.isStarted()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotationAnimator.pause();
                }
            }
            Log.d("hmm", "else: "); mediaPlayer.pause();
            playButton.setImageDrawable(ContextCompat.getDrawable(this,
                    android.R.drawable.ic_media_play));
            // Clear animation
            albumArt.clearAnimation();
        }
    }

    /**
     * Loads the track at position into the reused player and starts asynchronous preparation;
     * playback begins in onPrepared.
     */
    public void playTrack(int position) {

        resetPlayer();
        ConnectivityManager conMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // With no active network nothing is loaded and only a toast appears; the player stays
        // reset.
        boolean connected = netInfo != null && netInfo.isConnectedOrConnecting();
        if (connected) {
            // Bounded by a newly built catalogue, which has the same 33 entries as tracks.
            if (position < data_showing.getTracks().size()) {

                Glide.with(this).load(tracks.get(position).imageRes)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(albumArt);
                artistText.setText(tracks.get(position).subtitle);
                titleText.setText(tracks.get(position).title);
                loadingBar.setVisibility(View.VISIBLE);
                // Re-enabled in onPrepared, so no start or seek reaches the player while it
                // prepares.
                playButton.setEnabled(false);
                seekBar.setEnabled(false);
                prepared = false;
                try {
                    // If this throws IOException the trace is printed and prepareAsync is skipped,
                    // so onPrepared never comes and the loading bar and disabled controls remain.
                    mediaPlayer.setDataSource(tracks.get(position).url);

                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setOnBufferingUpdateListener(this);
                        mediaPlayer.setOnCompletionListener(this);
                        mediaPlayer.setOnErrorListener(this);
                        mediaPlayer.setOnPreparedListener(this);
                        // Returns at once; the listeners set just above receive the prepared,
                        // buffering, completion and error events on this thread.
                        mediaPlayer.prepareAsync();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                playButton.setImageDrawable(ContextCompat.getDrawable(this,
                        android.R.drawable.ic_media_play));


                playButton.setOnClickListener(this);


                // Reset position of seekbar
                if (seekBar.getProgress() >= 1) {
                    seekBar.setProgress(0);
                    seekBar.setMax(0);
                }
                Log.d("run", "run: ");
                if (playing) {
                    playbackThread = new ProgressThread(this);
                    playbackThread.start();
                }


            }
        } else {
            Toast.makeText(this, "لايوجد انترنت", Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabplayer:
                togglePlayback();
                break;
            case R.id.btn_back:

                // counter above 1 means currentIndex is above 0; counter 4 and currentIndex 3
                // become 3 and 2, and index 2 is loaded.
                if (counter > 1) {
                    currentIndex--;counter--;
                    playTrack(currentIndex);
                    Toast.makeText(this, ""+currentIndex, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_next:

                // With 33 tracks, counter 33 at index 32 makes Next do nothing.
                if (counter != tracks.size()) {
                    currentIndex++;counter++;
                    playTrack(currentIndex);
                    Toast.makeText(this, ""+currentIndex, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_rep:
                // Copies the toggle's checked state after the tap; onCompletion reads the flag.
                if (repeatToggle.isChecked()){
                    repeatEnabled=true;
                }else{
                    repeatEnabled=false;
                }

                break;

            case R.id.btn_backsong:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Stops playback before finish() so the audio ends with the screen.
                resetPlayer();
                finish();
                break;

            case R.id.btn_shuffle:
                if (shuffleToggle.isChecked()){
                    shuffleEnabled=true;
                }else{
                    shuffleEnabled=false;
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        resetPlayer();
        // Comes after resetPlayer because resetPlayer calls pause, stop and reset on this same
        // player, which cannot be used once released.
        mediaPlayer.release();

        if (rotationAnimator.isStarted() || rotationAnimator.isRunning()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotationAnimator.end();
            }
        }

        super.onDestroy();
    }
}
