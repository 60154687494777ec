/*
 * Keeps one process-wide playback. The queue, the MediaPlayer, the current track and the paused
 * flag are static, while observers, callbacks and the notification's target belong to each
 * instance. playTrack replaces the MediaPlayer, prepares it asynchronously and starts it once
 * prepared unless paused has been set. On completion skip walks the queue from the current track's
 * index and calls stop past its end. Each state change ends in notifyObservers, which reports the
 * current track and isPlaying only to this instance's observers, and queue changes go to the
 * callbacks and observers of the Player whose method was called.
 */
package com.dravario.animenforadio.animenfo_providers.audio.player.player;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.dravario.animenforadio.AnimeNFO_Holder;
import com.dravario.animenforadio.animenfo_util.AppLog;
import com.dravario.animenforadio.listeners.PlaybackCallback;
import com.dravario.animenforadio.providers.soundcloud.api.model.Track;
import com.zaunz.animenforadio.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the queued stream URLs one after another and shows the playing track in a notification.
 * The queue and what plays belong to the app, not to one Player, so a Player built later, such as
 * the one of the screen that the notification opens, sees them.
 */
public class Player {
    private static final String CHANNEL = "playback";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Shared by every instance and owned by no activity, so it survives screens being closed and
     * rebuilt.
     */
    private static final ArrayList<Track> queue = new ArrayList<>();
    private static MediaPlayer media;
    private static Track current;
    private static boolean paused;

    private final Activity activity;
    private final String clientId;
    private final AnimeNFO_Holder holder;
    private final int notificationIcon;
    private final Bundle arguments;
    private final List<PlayerObserver> observers = new ArrayList<>();
    private final List<PlaybackCallback> callbacks = new ArrayList<>();
    /**
     * Set only by release. Playback is shared, so releasing one instance also stops what every
     * other instance sees.
     */
    private boolean released;

    private Player(PlayerBuilder builder) {
        activity = builder.activity;
        // The builder's activity and clientId must both be set before build, because the id is
        // resolved into a string here at once.
        clientId = activity.getString(builder.clientId);
        holder = builder.holder;
        notificationIcon = builder.notificationIcon;
        arguments = builder.arguments;
    }

    public ArrayList<Track> getQueue() {
        return queue;
    }

    /**
     * The loaded track, or null when stopped.
     */
    public Track getCurrentTrack() {
        return current;
    }

    /**
     * Also true while the stream is still preparing and not yet audible.
     */
    public boolean isPlaying() {
        return media != null && !paused;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Appends the track; with play set it starts at once.
     */
    public void addToQueue(Track track, boolean play) {
        queue.add(track);
        // A size of 1 right after the add means the queue was empty before.
        if (queue.size() == 1) {
            for (PlaybackCallback callback : callbacks) callback.onQueueStarted(track);
        }
        for (PlayerObserver observer : observers) observer.onTrackAdded(track);
        if (play) playTrack(track);
    }

    public void addAllToQueue(List<Track> tracks) {
        for (Track track : tracks) addToQueue(track, false);
    }

    /**
     * Removing the playing track stops playback.
     */
    public void removeFromQueue(int index) {
        // Throws for an index outside the queue. The match is by track id, so an equal track
        // reloaded from the API still counts as the playing one.
        Track track = queue.remove(index);
        if (track.equals(current)) stop();
        for (PlaybackCallback callback : callbacks) callback.onTrackRemoved(track, queue.isEmpty());
    }

    public void playTrack(Track track) {
        // The previous player is freed before the new one is made, so two streams are not held at
        // once.
        if (media != null) media.release();
        current = track;
        paused = false;
        media = new MediaPlayer();
        try {
            // SoundCloud streams are only served with the app's client id.
            media.setDataSource(track.getStreamUrl() + "?client_id=" + clientId);
        } catch (IOException e) {
            AppLog.warn("Player", "Cannot play " + track.getStreamUrl() + ": " + e);
            // On a bad source, stop clears current and the notification, so observers see that
            // nothing is playing.
            stop();
            return;
        }
        media.setOnPreparedListener(mp -> {
            // The paused check keeps the stream silent if paused was set before preparation
            // finished.
            if (!paused) mp.start();
        });
        media.setOnCompletionListener(mp -> skip());
        media.prepareAsync();
        showNotification(track);
        notifyObservers();
    }

    /**
     * Plays the queue from its first track.
     */
    public void start() {
        if (!queue.isEmpty()) playTrack(queue.get(0));
    }

    public void playPause() {
        // With nothing loaded the button acts as start and begins from the head of the queue.
        if (media == null) {
            start();
            return;
        }
        if (paused) media.start();
        else media.pause();
        paused = !paused;
        notifyObservers();
    }

    /**
     * Plays the track after the current one; past the end of the queue playback stops.
     */
    public void skip() {
        // indexOf gives -1 when current is null or no longer queued, so next is 0 and playback
        // stops. Example: with three tracks and the last one playing, next is 3, which is not
        // below 3, so playback stops.
        int next = queue.indexOf(current) + 1;
        if (next > 0 && next < queue.size()) playTrack(queue.get(next));
        else stop();
    }

    public void stop() {
        if (media != null) media.release();
        media = null;
        current = null;
        paused = false;
        activity.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        notifyObservers();
    }

    public void release() {
        stop();
        released = true;
    }

    public void seekTo(int position) {
        // Ignored when stopped. The position is in milliseconds, as MediaPlayer expects.
        if (media != null) media.seekTo(position);
    }

    public void addObserver(PlayerObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(PlayerObserver observer) {
        observers.remove(observer);
    }

    public void addCallback(PlaybackCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(PlaybackCallback callback) {
        callbacks.remove(callback);
    }

    private void notifyObservers() {
        for (PlayerObserver observer : observers) observer.onTrackChanged(current, isPlaying());
    }

    /**
     * A tap on the notification opens the holder activity with the arguments of the screen that
     * built this player.
     */
    private void showNotification(Track track) {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Creating a channel again with an existing id does not add another one, so this can run
        // for every track.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // The intent targets the runtime class of the holder passed to the builder and carries
        // that builder's arguments bundle as extras.
        Intent intent = new Intent(activity, holder.getClass()).putExtras(arguments);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent, whose extras are replaced by the newest. FLAG_IMMUTABLE is required for
        // pending intents on recent Android.
        manager.notify(NOTIFICATION_ID, new Notification.Builder(activity, CHANNEL)
                .setSmallIcon(notificationIcon)
                .setContentTitle(track.getTitle())
                .setContentText(track.getArtist())
                .setContentIntent(PendingIntent.getActivity(activity, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /**
     * Collects the constructor's inputs. The setters return void, so each one is called as its own
     * statement.
     */
    public static class PlayerBuilder {
        private Activity activity;
        private int clientId;
        private AnimeNFO_Holder holder;
        private int notificationIcon;
        private Bundle arguments;

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        /**
         * A string resource holding the SoundCloud client id.
         */
        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public void setHolder(AnimeNFO_Holder holder) {
            this.holder = holder;
        }

        public void setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
        }

        public void setArguments(Bundle arguments) {
            this.arguments = arguments;
        }

        public Player build() {
            return new Player(this);
        }
    }
}
