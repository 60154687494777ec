/*
 * Maps adapter positions to four row kinds by offsetting past the header and comparing with the
 * size of the shared track list. It reads that list and, in onTrackAdded, appends to it. Player
 * events update its fields and rebind every row, while loading state changes need a notify call
 * from the owner.
 */
package com.dravario.animenforadio.providers.soundcloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.animenfo_providers.audio.player.player.PlayerObserver;
import com.dravario.animenforadio.animenfo_providers.audio.ui.views.TrackViews;
import com.dravario.animenforadio.providers.soundcloud.api.model.Track;
import com.zaunz.animenforadio.R;

import java.util.List;

/**
 * Rows over the list it is given: an optional header at position 0, the tracks, a row telling the
 * loading state unless loaded, and an optional footer. The owner changes the list and then
 * notifies. As a player's observer it marks the playing track and appends the queued ones.
 */
public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlayerObserver {
    /**
     * View-type values. The track type 1 is also what tests check to tell that a list has loaded.
     */
    private static final int HEADER = 0;
    private static final int TRACK = 1;
    private static final int STATE = 2;
    private static final int FOOTER = 3;

    private final Context context;
    private final TrackViews.TrackClickListener listener;
    private final List<Track> tracks;
    private View header;
    private View footer;
    /**
     * Starts at 1, so no state row shows until the owner sets another value.
     */
    private int loadingState = 1;
    private Track playing;

    public TrackAdapter(Context context, TrackViews.TrackClickListener listener, List<Track> tracks) {
        this.context = context;
        this.listener = listener;
        this.tracks = tracks;
    }

    public void setHeaderView(View header) {
        this.header = header;
    }

    /**
     * Null removes the footer.
     */
    public void setFooterView(View footer) {
        this.footer = footer;
    }

    /**
     * 3 while the first page loads, 1 loaded, 2 failed.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    private int headerCount() {
        return header != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 tracks, state 3 and a footer give 1 + 3 + 1 + 1 = 6 rows.
        return headerCount() + tracks.size() + (loadingState != 1 ? 1 : 0) + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerCount();
        if (index < 0) return HEADER;
        if (index < tracks.size()) return TRACK;
        // In the same example, position 4 gives index 3, which equals the size while loading is
        // unfinished, so it is STATE. Position 5 gives index 4, so it is FOOTER.
        return index == tracks.size() && loadingState != 1 ? STATE : FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TRACK) return new TrackViews.TrackView(parent);
        // Header and footer rows reuse the single view instance set on the adapter, and the state
        // row is a new plain TextView.
        View view = viewType == HEADER ? header : viewType == FOOTER ? footer : new TextView(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TRACK) {
            Track track = tracks.get(position - headerCount());
            ((TrackViews.TrackView) holder).bind(track, track.equals(playing), listener);
        } else if (viewType == STATE) {
            ((TextView) holder.itemView).setText(loadingState == 2 ? R.string.load_failed : R.string.loading);
        }
    }

    @Override
    public void onTrackChanged(Track track, boolean isPlaying) {
        // Which row shows bold is decided by id equality, so a reloaded copy of the track still
        // matches.
        playing = track;
        // A full refresh, because both the old and the new playing row change style.
        notifyDataSetChanged();
    }

    @Override
    public void onTrackAdded(Track track) {
        // Appends to the list the owner passed in, so the owner sees the queued tracks too.
        tracks.add(track);
        notifyDataSetChanged();
    }
}
