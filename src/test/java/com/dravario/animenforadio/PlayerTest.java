/*
 * Drives the audio player through the track list of soundcloud source "1", the queue list q, the
 * playback buttons, the notification and the activity lifecycle. The @Before hook makes every
 * MediaPlayer prepare at once and keeps the newest one in media, which plays and stopped inspect.
 * The helpers idle the main looper after each scroll or click, so posted work runs before any
 * assertion. Track-list row p is track p + 1. In q, position 0 is a non-track row, so queued
 * tracks start at position 1.
 */
package com.dravario.animenforadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.soundcloud.ui.AudioFragment;
import com.zaunz.animenforadio.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PlayerTest extends AppTestBase {
    MediaPlayer media;
    RecyclerView l;
    RecyclerView q;

    @Before
    public void media() {
        // MediaInfo takes a duration in ms and a preparation delay, so each source lasts 100 s and
        // prepares with no delay. With a provider set, any data source the app gives is accepted.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        // Runs on every MediaPlayer creation, so media always holds the newest player.
        ShadowMediaPlayer.setCreateListener((m, s) -> media = m);
    }

    void open(int... rows) {
        l = launch("soundcloud", "1");
        q = activity.findViewById(R.id.activity_artist_playlist);
        for (int row : rows) tap(l, row);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        // findViewByPosition returns null for rows that are not laid out, hence the scroll and
        // idle first.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(pos);
    }

    static void tap(RecyclerView list, int pos) {
        click(row(list, pos));
    }

    void press(int id) {
        click(activity.findViewById(id));
    }

    List<String> queue() {
        List<String> titles = new ArrayList<>();
        player().getQueue().forEach(t -> titles.add(t.getTitle()));
        return titles;
    }

    void stopped() {
        assertEquals(null, player().getCurrentTrack());
        // END follows release(), so this checks the player was released and not just paused.
        assertEquals(State.END, shadowOf(media).getState());
    }

    void plays(int n) {
        assertEquals("Track " + n, player().getCurrentTrack().getTitle());
        assertEquals(State.STARTED, shadowOf(media).getState());
        // For n = 2 the expected source is the server URL + "/tracks/2/stream?client_id=" +
        // soundcloud_id.
        assertEquals(DataSource.toDataSource(server.url() + "/tracks/" + n + "/stream?client_id="
                + activity.getString(R.string.soundcloud_id)), shadowOf(media).getDataSource());
    }

    ItemTouchHelper.Callback swipes() throws Exception {
        // Reads ItemTouchHelper's private mCallback by reflection from q's first item decoration,
        // where attachToRecyclerView adds the helper. A renamed field throws NoSuchFieldException.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        return (ItemTouchHelper.Callback) f.get(q.getItemDecorationAt(0));
    }

    void swipe(int pos) throws Exception {
        swipes().onSwiped(q.getChildViewHolder(row(q, pos)), ItemTouchHelper.LEFT);
    }

    @Test
    public void tapQueuesAndPlaysWhenIdle() {
        open(0);
        plays(1);
        // While Track 1 plays, a first tap on another row only queues it and asks for a second
        // press. The second tap plays it without queuing it again.
        tap(l, 1);
        plays(1);
        assertEquals(List.of("Track 1", "Track 2"), queue());
        assertEquals(activity.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        tap(l, 1);
        plays(2);
        assertEquals(List.of("Track 1", "Track 2"), queue());
    }

    @Test
    public void playMenuQueuesAllLoadedTracks() {
        // Tracks 3 and 2 are queued first, yet after the play menu the queue holds exactly the 20
        // first-page rows, in list order.
        open(2, 1);
        List<String> all = new ArrayList<>();
        for (int i = 1; i <= 20; i++) all.add("Track " + i);
        shadowOf(activity).clickMenuItem(R.id.play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(all, queue());
        plays(1);
        assertEquals(View.VISIBLE, q.getVisibility());
    }

    @Test
    public void queueListControlsThePlayer() throws Exception {
        open();
        assertEquals(View.GONE, q.getVisibility());
        tap(l, 0);
        tap(l, 1);
        tap(l, 2);
        assertEquals(View.VISIBLE, q.getVisibility());
        assertEquals(List.of(View.GONE, View.GONE), List.of(activity.findViewById(R.id.playback_rewind).getVisibility(),
                activity.findViewById(R.id.playback_seek).getVisibility()));
        press(R.id.playback_play);
        assertEquals(State.PAUSED, shadowOf(media).getState());
        press(R.id.playback_play);
        plays(1);
        press(R.id.playback_skip);
        plays(2);
        View stop = activity.findViewById(R.id.playback_stop);
        // Position 0, the non-track row, gets no movement flags, so it can't be swiped.
        assertEquals(0, swipes().getMovementFlags(q, q.findViewHolderForAdapterPosition(0)));
        // Position 3 holds Track 3. Removing it keeps Track 2 playing and leaves three rows.
        swipe(3);
        assertEquals(List.of("Track 1", "Track 2"), queue());
        assertEquals(3, q.getAdapter().getItemCount());
        plays(2);
        click(stop);
        stopped();
    }

    @Test
    public void notificationOpensTheQueue() {
        open(0, 1);
        List<Notification> all = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        Notification n = all.get(0);
        assertEquals(List.of(1, R.drawable.ic_radio_playing, "Track 1"),
                List.of(all.size(), n.getSmallIcon().getResId(), n.extras.getString(Notification.EXTRA_TITLE)));
        // The tap intent reopens the same source: AnimeNFO_Holder with AudioFragment, provider
        // soundcloud and data ["1"].
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(List.of(AnimeNFO_Holder.class.getName(), AudioFragment.class, "soundcloud", "1"),
                List.of(i.getComponent().getClassName(), i.getSerializableExtra(AnimeNFO_Main.FRAGMENT_CLASS),
                        i.getStringExtra(AnimeNFO_Main.FRAGMENT_PROVIDER), String.join(",", i.getStringArrayExtra(AnimeNFO_Main.FRAGMENT_DATA))));
        // A fresh activity started from that intent shows q at once, holding the two tracks queued
        // before.
        start(Robolectric.buildActivity(AnimeNFO_Holder.class, i));
        q = activity.findViewById(R.id.activity_artist_playlist);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof AudioFragment);
        assertEquals(View.VISIBLE, q.getVisibility());
        row(q, 2);
        assertEquals(List.of(3, "Track 1", "Track 2"), List.of(q.getAdapter().getItemCount(), title(q, 1), title(q, 2)));
    }

    @Test
    public void pauseDetachesResumeAttachesDestroyReleases() {
        open(0);
        controller.pause();
        tap(l, 1);
        assertEquals(2, q.getAdapter().getItemCount());
        controller.resume();
        tap(l, 2);
        assertEquals(3, q.getAdapter().getItemCount());
        // Ending the activity while tracks are queued releases the player and cancels the
        // notification.
        controller.pause().stop().destroy();
        stopped();
        assertTrue(shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void emptyingTheQueueSlidesTheListDown() throws Exception {
        open(0);
        // Removing the only queued track empties the queue, which stops playback.
        swipe(1);
        stopped();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of animation, q sits lowered by playback_view_height, within 1 px, and is
        // hidden.
        assertEquals(activity.getResources().getDimension(R.dimen.playback_view_height), q.getTranslationY(), 1);
        assertEquals(View.GONE, q.getVisibility());
    }

    @Test
    public void skipPastTheQueueEndStops() {
        // Row 1 is tapped twice, so Track 2 plays as the last queued track, and skipping past it
        // stops playback.
        open(0, 1, 1);
        press(R.id.playback_skip);
        stopped();
    }
}
