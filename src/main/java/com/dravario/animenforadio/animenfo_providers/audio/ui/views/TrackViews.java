/*
 * Holds the track row's view holder and the listener that its taps go to. The private constructor
 * keeps the class itself from being instantiated.
 */
package com.dravario.animenforadio.animenfo_providers.audio.ui.views;

import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.providers.soundcloud.api.model.Track;
import com.zaunz.animenforadio.R;

public final class TrackViews {
    private TrackViews() {
    }

    public interface TrackClickListener {
        void onTrackClicked(Track track);

        void onTrackMenuClicked(Track track, View view);
    }

    /**
     * A track row: title (bold while it plays), artist, duration and a menu button.
     */
    public static class TrackView extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView artist;
        private final TextView duration;
        private final View menu;

        public TrackView(ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item, parent, false));
            title = itemView.findViewById(R.id.track_title);
            artist = itemView.findViewById(R.id.track_artist);
            duration = itemView.findViewById(R.id.track_duration);
            menu = itemView.findViewById(R.id.track_menu);
        }

        /**
         * Called again each time the holder is reused, so the click listeners are replaced to
         * point at the newly bound track.
         */
        public void bind(Track track, boolean playing, TrackClickListener listener) {
            title.setText(track.getTitle());
            // A null typeface together with a style selects the default font family in that style.
            title.setTypeface(null, playing ? Typeface.BOLD : Typeface.NORMAL);
            artist.setText(track.getArtist());
            // Durations are in milliseconds and formatElapsedTime takes seconds, so 215000 becomes
            // 215 and shows as 03:35.
            duration.setText(DateUtils.formatElapsedTime(track.getDuration() / 1000));
            itemView.setOnClickListener(v -> listener.onTrackClicked(track));
            menu.setOnClickListener(v -> listener.onTrackMenuClicked(track, v));
        }
    }
}
