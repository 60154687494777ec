/*
 * A control bar that turns taps into requests on its PlaybackViewListener and draws whatever state
 * it is given through onTrackChanged. It does not follow a Player by itself: setPlayer reads the
 * state once, and later updates arrive only if the owner registers this view as an observer. The
 * listener, when set, also decides whether the rewind and seek controls show.
 */
package com.dravario.animenforadio.animenfo_providers.audio.ui.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.animenfo_providers.audio.player.player.Player;
import com.dravario.animenforadio.animenfo_providers.audio.player.player.PlayerObserver;
import com.dravario.animenforadio.listeners.TrackSelectionListener;
import com.dravario.animenforadio.providers.soundcloud.api.model.Track;
import com.zaunz.animenforadio.R;

/**
 * The playback controls: the playing track's title, play/pause, skip, stop, rewind and a seek bar.
 */
public class PlaybackView extends FrameLayout implements PlayerObserver {

    /**
     * Implemented by the screen that hosts the view. The inherited onPositionChanged receives both
     * rewinds and seeks.
     */
    public interface PlaybackViewListener extends TrackSelectionListener {
        void onPlayRequested();

        void onSkipRequested();

        void onStopRequested();

        /**
         * Asked when the view is tapped; true when the request was used.
         */
        boolean scrollToQueue();

        boolean canRewind();

        boolean canSeek();
    }

    private final TextView title;
    private final Button play;
    private final Button rewind;
    private final SeekBar seekBar;
    private PlaybackViewListener listener;

    public PlaybackView(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.playback_view, this);
        // RecyclerView layout params let the bar sit in a list as a row, at a fixed height taken
        // from resources.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.playback_view_height)));
        title = findViewById(R.id.playback_title);
        play = findViewById(R.id.playback_play);
        rewind = findViewById(R.id.playback_rewind);
        seekBar = findViewById(R.id.playback_seek);

        // Every handler reads listener at click time, so setListener must run before the view can
        // be tapped.
        play.setOnClickListener(v -> listener.onPlayRequested());
        findViewById(R.id.playback_skip).setOnClickListener(v -> listener.onSkipRequested());
        findViewById(R.id.playback_stop).setOnClickListener(v -> listener.onStopRequested());
        rewind.setOnClickListener(v -> listener.onPositionChanged(0));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser filters out progress that code sets, so only the user's drags reach the
                // listener as seeks.
                if (fromUser) listener.onPositionChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        setOnClickListener(v -> listener.scrollToQueue());
    }

    public void setListener(PlaybackViewListener listener) {
        this.listener = listener;
        // canRewind and canSeek are read only here, so later changes need another setListener
        // call.
        rewind.setVisibility(listener.canRewind() ? VISIBLE : GONE);
        seekBar.setVisibility(listener.canSeek() ? VISIBLE : GONE);
    }

    /**
     * Shows what the player already plays.
     */
    public void setPlayer(Player player) {
        onTrackChanged(player.getCurrentTrack(), player.isPlaying());
    }

    @Override
    public void onTrackChanged(Track track, boolean playing) {
        // A null track blanks the title and sets the seek bar's maximum to 0.
        title.setText(track != null ? track.getTitle() : "");
        play.setText(playing ? R.string.pause : R.string.play);
        // The bar's range is the duration in milliseconds, so its progress maps directly to a seek
        // position. The int cast holds durations up to about 24 days.
        seekBar.setMax(track != null ? (int) track.getDuration() : 0);
    }
}
