/*
 * Shows a paged list of one source's tracks, with the playback queue stacked beneath it, and
 * drives a Player that is built from the fragment's arguments. onActivityCreated wires everything
 * in order: it creates the player, sets up the track list, sets up the queue list headed by a
 * PlaybackView, and adds a layout listener that pads the queue so that only that header shows at
 * rest. Track taps feed the player's queue, and the player callbacks onQueueStarted and
 * onTrackRemoved keep the local queue copy and the queue list's visibility in step. Each track's
 * popup menu can share the track, download it, or save its stream to external storage and register
 * it as the alarm, the ringtone or a contact's ringtone; contact choices return through
 * onActivityResult, with pendingTrack carrying the track across. Observers are attached in
 * onResume and detached in onPause, and the player released in onDestroy is rebuilt when it is
 * next needed.
 */
package com.dravario.animenforadio.soundcloud.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.AnimeNFO_Holder;
import com.dravario.animenforadio.AnimeNFO_Main;
import com.dravario.animenforadio.animenfo_providers.audio.player.player.Player;
import com.dravario.animenforadio.animenfo_providers.audio.player.player.PlayerObserver;
import com.dravario.animenforadio.animenfo_providers.audio.ui.views.PlaybackView;
import com.dravario.animenforadio.animenfo_providers.audio.ui.views.TrackViews;
import com.dravario.animenforadio.animenfo_util.AppLog;
import com.dravario.animenforadio.animenfo_util.MenuUtils;
import com.dravario.animenforadio.animenfo_util.PermissionUtils;
import com.dravario.animenforadio.listeners.PlaybackCallback;
import com.dravario.animenforadio.listeners.TrackSelectionListener;
import com.dravario.animenforadio.providers.Providers;
import com.dravario.animenforadio.providers.soundcloud.TrackAdapter;
import com.dravario.animenforadio.providers.soundcloud.api.PlaylistApi;
import com.dravario.animenforadio.providers.soundcloud.api.SoundCloudApi;
import com.dravario.animenforadio.providers.soundcloud.api.model.Track;
import com.dravario.animenforadio.providers.soundcloud.api.model.TracksPage;
import com.dravario.animenforadio.providers.soundcloud.util.EndlessScrollListener;
import com.zaunz.animenforadio.R;

import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.MultiContactPicker;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists the tracks of a source and manages the playback queue.
 */
public class AudioFragment extends Fragment implements
        PlaybackView.PlaybackViewListener,
        PlayerObserver,
        PlaybackCallback,
        TrackSelectionListener {

    /**
     * Inflated in onCreateView and used only to find the child views and to return as the
     * fragment's view.
     */
    private FrameLayout rootView;
    /**
     * Upper list holding the source's tracks, which are appended a page at a time by loadNextPage.
     */
    private RecyclerView trackList;
    /**
     * Lower list showing the queue. setupPadding gives it a large top padding so that its first
     * row, the playback header, rests at the bottom of the screen.
     */
    private RecyclerView playlistView;
    /**
     * Row handler for the queue list: a tap plays that queued track directly.
     */
    private TrackViews.TrackClickListener queueListener;
    private TrackAdapter queueAdapter;
    /**
     * Row handler for the track list: a tap adds the track to the queue, or plays it if it is
     * already queued.
     */
    private TrackViews.TrackClickListener trackListener;
    private TrackAdapter trackAdapter;
    /**
     * Header row of the queue adapter at adapter position 0. Positions of real queue rows are
     * therefore shifted by one.
     */
    private PlaybackView playbackView;
    /**
     * Holds the paging state. Refresh resets it, and each finished load tells it whether the last
     * page was reached.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Local mirror of the player's queue backing queueAdapter. It is seeded from the player in
     * onActivityCreated and shrunk in onTrackRemoved.
     */
    private ArrayList<Track> queue;
    /**
     * Backing list of trackAdapter. It is appended only on the UI thread and cleared by Refresh,
     * and it is also the list that the Play menu item puts into the queue.
     */
    private ArrayList<Track> tracks;
    /**
     * Replaced with a fresh instance from createPlayer whenever isReleased reports true, so other
     * code must not keep its own reference to it.
     */
    private Player player;
    /**
     * Cached in onActivityCreated. It is null before that point, and the background page load
     * reaches the UI thread through it.
     */
    private Activity activity;
    /**
     * Shown from a download's onStart and hidden again on its success or failure.
     */
    ProgressBar progressBar;
    /**
     * Set each time a track menu opens. onActivityResult reads it after the contact picker
     * returns, so the track from the last menu opened is the one used.
     */
    Track pendingTrack;


    /**
     * On API 23 and above, asks the system whether this app may change system settings. If it may
     * not, the method opens that permission screen and returns false, so the caller drops the
     * action and the user has to pick it again after granting. Below API 23 it returns true
     * without any check.
     */
    private boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission = Settings.System.canWrite(
                    getContext());

            AppLog.debug("AudioFragment", "Can Write AnimeNFO_Settings: " + permission);
            if (!permission) {

                openWriteSettings();

                return false;
            }
        }
        return true;
    }

    /**
     * Adds the fragment class to the fragment's own arguments bundle, which must therefore be
     * non-null, and passes that bundle to the builder together with the client id and the
     * notification icon. Callers use it both at start-up and whenever the current player turns out
     * to be released.
     */
    private Player createPlayer() {
        Bundle args = getArguments();
        args.putSerializable(AnimeNFO_Main.FRAGMENT_CLASS, getClass());
        Player.PlayerBuilder builder = new Player.PlayerBuilder();
        builder.setActivity(activity);
        builder.setClientId(R.string.soundcloud_id);
        builder.setHolder(new AnimeNFO_Holder());
        builder.setNotificationIcon(R.drawable.ic_radio_playing);
        builder.setArguments(args);
        return builder.build();
    }

    /**
     * Builds the queue side: the tap handler, the PlaybackView header, the empty local queue and
     * its adapter. The adapter is not attached to the list here; setupPadding attaches it once the
     * list has been measured.
     */
    private void setupQueue() {
        queueListener = new TrackViews.TrackClickListener() {
            @Override
            public void onTrackClicked(Track track) {
                player.playTrack(track);
            }

            @Override
            public void onTrackMenuClicked(Track track, View view) {
                showTrackMenu(track, view);
            }
        };

        playbackView = new PlaybackView(activity);
        playbackView.setListener(this);
        queue = new ArrayList<>();

        queueAdapter = new TrackAdapter(getContext(), queueListener, queue);
        queueAdapter.setHeaderView(this.playbackView);

        playlistView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));


        // No drag directions and left swipe only, so rows can be swiped away but not reordered.
        ItemTouchHelper.SimpleCallback swipeControl = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // The adapter position counts the header. For example, the row at position 3 is
                // queue entry 2.
                int position = holder.getAdapterPosition();
                // -1 as 1st position is playback view
                Track track = player.getQueue().get(position - 1);

                // The removal index is looked up in the local mirror. The rows themselves are not
                // touched here; the local list shrinks in onTrackRemoved.
                if (player.getQueue().contains(track)) {
                    player.removeFromQueue(queue.indexOf(track));
                }
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning no flags for position 0 keeps the playback header from being swiped
                // away.
                if (viewHolder.getAdapterPosition() == 0) return 0;
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                // Moves are never accepted, which matches the zero drag directions above.
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // While a row is swiped left, a grey rectangle is painted from the row's moving
                // edge to its right edge. For example, with dX = -120 and a right edge at 1080,
                // the band covers x 960 to 1080 and grows as the finger moves.
                Paint backgroundColor = new Paint();

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = holder.itemView;

                    if (dX < 0) {
                        backgroundColor.setColor(ContextCompat.getColor(activity, R.color.grey));
                        c.drawRect(
                                itemView.getRight() + dX,
                                itemView.getTop(),
                                itemView.getRight(),
                                itemView.getBottom(),
                                backgroundColor);
                    }

                    // The default drawing, which slides the row by dX, is called only in the swipe
                    // state, so nothing is drawn for other action states.
                    super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };

        new ItemTouchHelper(swipeControl).attachToRecyclerView(playlistView);
    }

    /**
     * Builds the track side: the tap handler, the adapter over the tracks list and the paging
     * scroll listener. The adapter starts in loading state 3 until the first page arrives.
     */
    private void setupTrackList() {
        trackListener = new TrackViews.TrackClickListener() {
            @Override
            public void onTrackClicked(Track track) {
                // The player is released in onDestroy, so a fresh one is built before use.
                if (player.isReleased()) {
                    player = createPlayer();
                }

                if (player.getQueue().contains(track)) {
                    player.playTrack(track);
                } else {
                    // When nothing is playing, the track is queued with playOnCompletion set to
                    // true. When something is already playing, it is only queued, and the toast
                    // tells the user that a second tap will play it, because that second tap finds
                    // the track in the queue and calls playTrack.
                    boolean playOnCompletion = !player.isPlaying();
                    player.addToQueue(track, playOnCompletion);
                    queueAdapter.notifyDataSetChanged();

                    if (!playOnCompletion)
                        Toast.makeText(activity, getResources().getString(R.string.press_again), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTrackMenuClicked(Track track, View view) {
                showTrackMenu(track, view);
            }
        };

        tracks = new ArrayList<>();
        trackAdapter = new TrackAdapter(getContext(), trackListener, tracks);
        trackAdapter.setLoadingState(3);
        trackList.setAdapter(trackAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        trackList.setLayoutManager(manager);

        // The first page number depends on the mode: 1 in artist mode, 0 otherwise. loadNextPage
        // turns it into an offset of 20 times the page, and artist mode divides that offset back
        // by 20, so artist pages start at 1.
        scrollListener = new EndlessScrollListener(manager, isArtistMode() ? 1 : 0) {
            @Override
            public void onLoadMore(final int page) {
                // Posting moves the load out of the scroll callback. loadNextPage changes the
                // adapter at once, which RecyclerView does not allow during a scroll callback.
                trackList.post(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage(page);
                    }
                });
            }
        };

        // Add the scroll listener
        trackList.addOnScrollListener(scrollListener);
    }

    /**
     * True only when the data array has a second entry equal to "playlist". A one-entry array
     * yields false, and a missing array throws.
     */
    private boolean isPlaylistSource() {
        String[] strings = getArguments().getStringArray(AnimeNFO_Main.FRAGMENT_DATA);
        return strings.length > 1 && strings[1].equals("playlist");
    }

    /**
     * Compares the provider argument with Providers.ARTIST. It throws if that argument is absent.
     */
    private boolean isArtistMode() {
        return getArguments().getString(AnimeNFO_Main.FRAGMENT_PROVIDER)
                .equals(Providers.ARTIST);
    }

    /**
     * Page p covers offset 20 times p; for example, page 2 asks for tracks from offset 40, which
     * are the 41st to the 60th. The footer spinner is shown straight away on the UI thread, the
     * fetch runs on a background thread through AsyncTask.execute, and the results are applied
     * back on the UI thread.
     */
    private void loadNextPage(final int page) {
        final int offset = 20 * page;
        trackAdapter.setFooterView(LayoutInflater.from(activity).inflate(R.layout.listview_footer, playlistView, false));
        trackAdapter.notifyDataSetChanged();

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Skips the fetch when the fragment has been detached by the time the background
                // thread runs, because getArguments and getResources are used next.
                if (getActivity() != null && isAdded()) {
                    final List<Track> tracks;
                    final boolean last;
                    String[] strings = getArguments().getStringArray(AnimeNFO_Main.FRAGMENT_DATA);

                    // Non-artist sources read a numeric id from the first data entry and ask the
                    // SoundCloud API for 20 items of either the user's tracks or the playlist's
                    // tracks.
                    if (!isArtistMode()) {
                        SoundCloudApi api = new SoundCloudApi(getResources().getString(R.string.soundcloud_id));
                        Long id = Long.parseLong(strings[0]);

                        TracksPage result;

                        if (!isPlaylistSource())
                            result = api.getUserTracks(id, offset, 20);
                        else
                            result = api.getPlaylistTracks(id, offset, 20);

                        tracks = result.getTracks();

                        // tell the scroll listener that this is the last page
                        last = result.getNextHref() == null;
                    } else {
                        // Artist mode treats the first data entry as the API key and the second as
                        // the list name, and asks for page index offset/20, which is the same as
                        // page. With a page count of 3, page 3 is marked last and page 2 is not.
                        PlaylistApi playlistApi = new PlaylistApi(strings[0]);
                        tracks = playlistApi.getTracks(strings[1], offset / 20);
                        last = offset / 20 >= playlistApi.getPageCount();
                    }

                    // All list and adapter changes happen on the main thread, as views require.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only now, with the rows in, may a layout pass ask for the next page.
                            scrollListener.setLastPage(last);
                            // The footer is removed whether the load succeeded or failed.
                            trackAdapter.setFooterView(null);

                            // A null list means the fetch failed: a network error is shown and the
                            // adapter goes to state 2. An empty list still counts as success, sets
                            // state 1 and adds nothing. The local list shadows the field, so the
                            // field is reached through AudioFragment.this.
                            if (tracks != null) {
                                trackAdapter.setLoadingState(1);

                                if (tracks.size() > 0) {
                                    AudioFragment.this.tracks.addAll(tracks);
                                }
                            } else {
                                PermissionUtils.showNetworkError(activity);
                                trackAdapter.setLoadingState(2);
                            }

                            trackAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * The action string is the value of Settings.ACTION_MANAGE_WRITE_SETTINGS, and the package:
     * data URI opens this app's own entry on that screen.
     */
    private void openWriteSettings() {
        Intent permIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        permIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(permIntent);
    }

    /**
     * Sets the queue list's top padding to its measured height minus the header height. For
     * example, a 1600 px list with a 200 px header gets 1400 px of padding, so the header rests at
     * the bottom and queued rows scroll up above it. An empty queue hides the list and pushes it
     * down by the header height, ready for onQueueStarted to slide it back up; a non-empty queue
     * instead gives the track list bottom padding so that its last rows are not covered by the
     * header.
     */
    private void setupPadding() {
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() != null && isAdded()) {
                    int height = getResources().getDimensionPixelOffset(R.dimen.playback_view_height);
                    // Uses the measured height, which is known only after a layout pass; this is
                    // why the work runs in a layout listener rather than straight away.
                    int top = (playlistView.getMeasuredHeight() - height);

                    playlistView.setPadding(0, top, 0, 0);

                    // Now we can set the queue adapter as we know the layout of the list
                    playlistView.setAdapter(queueAdapter);

                    // Only show the queue list if there are tracks, this makes sure the padding of the
                    // list is set correctly.
                    if (queue.isEmpty()) {
                        playlistView.setVisibility(View.GONE);
                        playlistView.setTranslationY(height);
                    } else {
                        trackList.setPadding(0, 0, 0, height);
                    }
                }
            }
        };

        // The listener can fire several times before it is removed, and each pass repeats the
        // padding and visibility steps with the current sizes.
        playlistView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // We don't actually know when the layout pass will happen, just that it will, in the main thread.
        // We use a delayed Handler to wait until we get a layout pass in the main thread before removing
        // our layout listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playlistView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }, 500);
    }

    /**
     * Opens the per-track menu and records the track in pendingTrack for the contact path, which
     * finishes in onActivityResult. The listener returns true for the five handled items and false
     * for anything else, so other items stay unconsumed.
     */
    private void showTrackMenu(final Track track, View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.soundcloud_track_menu, popupMenu.getMenu());
        pendingTrack  = track;
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Save track locally
                if (menuItem.getItemId() == R.id.menu_download) {
                    // Plain download of the stream URL; the details are left to PermissionUtils.
                    PermissionUtils.download(activity,
                            track.getStreamUrl());
                }

                // Setting alarm tone
                else if (menuItem.getItemId() == R.id.menu_set_as_alarm) {
                    // Order matters here. canWriteSettings runs first and may open the settings
                    // screen, and the storage check runs only once writing settings is allowed.
                    if (canWriteSettings() && PermissionUtils.hasStoragePermission(getActivity())) {
                        OkHttpClient client = new OkHttpClient.Builder().build();
                        // The file name is the current time in whole seconds, so 1700000000123 ms
                        // becomes 1700000000.mp3 in the root of external storage. Two saves
                        // started within the same second get the same path.
                        String filename= Long.valueOf(System.currentTimeMillis() /1000).toString();
                        String savePathStr= Environment.getExternalStorageDirectory() + File.separator+filename + ".mp3";

                        // A new download manager with three worker threads over a fresh OkHttp
                        // client is built for every request.
                        DownloadManager.Builder builder = new DownloadManager.Builder();
                        builder.context(getContext());
                        builder.downloader(OkHttpDownloader.create(client));
                        builder.threadPoolSize(3);
                        builder.logger(message -> AppLog.debug("TAG",
                                message));

                        DownloadManager downloader = builder.build();

                        // Up to 5 retries, 2 seconds apart, with progress reported every second
                        // and high priority.
                        DownloadRequest.Builder req = new DownloadRequest.Builder();
                        req.url(track.getStreamUrl());
                        req.retryTime(5);
                        req.retryInterval(2,  TimeUnit.SECONDS);
                        req.progressInterval(1,  TimeUnit.SECONDS);
                        req.priority(Priority.HIGH);
                        req.allowedNetworkTypes(0);
                        req.destinationFilePath(savePathStr);

                        // The callbacks show the progress bar on start and hide it on success or
                        // failure; failure also shows the alarm-specific error toast.
                        req.downloadCallback(new DownloadCallback() {
                            @Override
                            public void onFailure(int downloadId, int statusCode, String errMsg) {
                                Log.e("AudioFragment", "onFailure: " + errMsg);
                                Toast.makeText(getContext(), getString(R.string.failed_as_alarm_tone), Toast.LENGTH_LONG).show();
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onStart(int downloadId, long totalBytes) {
                                Log.e("AudioFragment", "onStart: ");
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                                Log.e("AudioFragment", "onProgress: ");
                            }

                            @Override
                            public void onSuccess(int downloadId, String filepath) {
                                Log.e("AudioFragment", "onSuccess: "+filepath );
                                progressBar.setVisibility(View.GONE);
                                File file = new File(filepath);

                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                                values.put(MediaStore.MediaColumns.TITLE, "AlarmRing");
                                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                                values.put(MediaStore.MediaColumns.SIZE, file.length());
                                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                                values.put(MediaStore.Audio.Media.IS_ALARM, true);

                                // getContentUriForPath picks the external or internal audio table
                                // from the file's path.
                                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                                // Insert it into the database

                                Uri newUri = getActivity().getContentResolver().insert(uri, values);


                                // Any throwable from changing the default, such as a refused
                                // settings write, is reported as a failure toast instead of
                                // crashing the callback.
                                try {
                                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM,
                                            newUri);
                                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM,
                                            newUri);
                                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM,
                                            newUri);
                                    Toast.makeText(getContext(), getString(R.string.alarm_changed), Toast.LENGTH_LONG).show();
                                } catch (Throwable t) {
                                    Toast.makeText(getContext(), getString(R.string.failed_as_alarm_tone), Toast.LENGTH_LONG).show();
                                    Log.e("AudioFragment", "onSuccess:  " + t.getLocalizedMessage());

                                }
                            }

                            @Override
                            public void onRetry(int downloadId) {
                                Log.e("AudioFragment", "onRetry: ");
                            }
                        });


                        // Nothing is downloaded until the request is handed to the manager here.
                        downloader.add(req.build());

                    }
                }

                // Contact ringtone
                else if (menuItem.getItemId() == R.id.menu_set_as_contact_ringtone) {
                    // Picking contacts needs four grants, checked in this order; the settings
                    // screen may open first, as with the other tone options.
                    if (canWriteSettings() && PermissionUtils.hasStoragePermission(getActivity())
                            && PermissionUtils.hasReadContactsPermission(getActivity())
                            && PermissionUtils.hasWriteContactsPermission(getActivity())) {

                        // The picker allows choosing several contacts and loads them
                        // asynchronously. Its result comes back to onActivityResult with request
                        // code 100.
                        MultiContactPicker.Builder builder = new MultiContactPicker.Builder(getActivity());
                        builder.hideScrollbar(false);
                        builder.showTrack(true);
                        builder.setChoiceMode(MultiContactPicker.CHOICE_MODE_MULTIPLE);
                        builder.bubbleTextColor(Color.WHITE);
                        builder.setTitleText(getString(R.string.select_contacts));
                        builder.setLoadingType(MultiContactPicker.LOAD_ASYNC);


                        int enter = android.R.anim.fade_in;
                        int exit = android.R.anim.fade_out;
                        builder.setActivityAnimations(enter, exit,
                                enter, exit);
                        // Must equal the 100 that onActivityResult checks, or the picked contacts
                        // are ignored.
                        int MULTI_CONTACT_PICKER_REQUEST = 100;
                        builder.showPickerForResult(MULTI_CONTACT_PICKER_REQUEST);
                    }
                } else if (menuItem.getItemId() == R.id.menu_set_as_ring_tone) {
                    // Same download flow as the alarm branch, but the file is stored with
                    // IS_RINGTONE, titled Ring, set as the default phone ringtone, and reported
                    // with the ringtone messages.
                    if (canWriteSettings() && PermissionUtils.hasStoragePermission(getActivity())) {

                        OkHttpClient client = new OkHttpClient.Builder().build();
                        String filename= Long.valueOf(System.currentTimeMillis() /1000).toString();
                        String savePathStr= Environment.getExternalStorageDirectory() + File.separator+filename + ".mp3";

                        DownloadManager.Builder builder = new DownloadManager.Builder();
                        builder.context(getContext());
                        builder.downloader(OkHttpDownloader.create(client));
                        builder.threadPoolSize(3);
                        builder.logger(message -> AppLog.debug("TAG",
                                message));

                        DownloadManager downloader = builder.build();

                        DownloadRequest.Builder req = new DownloadRequest.Builder();
                        req.url(track.getStreamUrl());
                        req.retryTime(5);
                        req.retryInterval(2,  TimeUnit.SECONDS);
                        req.progressInterval(1,  TimeUnit.SECONDS);
                        req.priority(Priority.HIGH);
                        req.allowedNetworkTypes(0);
                        req.destinationFilePath(savePathStr);

                        req.downloadCallback(new DownloadCallback() {
                            @Override
                            public void onFailure(int downloadId, int statusCode, String errMsg) {
                                Log.e("AudioFragment", "onFailure: " + errMsg);
                                Toast.makeText(getContext(), getString(R.string.failed_as_ringtone), Toast.LENGTH_LONG).show();
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onStart(int downloadId, long totalBytes) {
                                Log.e("AudioFragment", "onStart: ");
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                                Log.e("AudioFragment", "onProgress: ");
                            }

                            @Override
                            public void onSuccess(int downloadId, String filepath) {
                                Log.e("AudioFragment", "onSuccess: "+filepath );
                                progressBar.setVisibility(View.GONE);
                                File file = new File(filepath);


                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                                values.put(MediaStore.MediaColumns.TITLE, "Ring");
                                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                                values.put(MediaStore.MediaColumns.SIZE, file.length());
                                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                                // Insert it into the database

                                Uri newUri = getActivity().getContentResolver().insert(uri, values);


                                try {
                                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE,
                                            newUri);
                                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE,
                                            newUri);
                                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE,
                                            newUri);
                                    Toast.makeText(getContext(), getString(R.string.ringtone_changed), Toast.LENGTH_LONG).show();
                                } catch (Throwable t) {
                                    Toast.makeText(getContext(), getString(R.string.failed_as_ringtone), Toast.LENGTH_LONG).show();
                                    Log.e("AudioFragment", "onSuccess:  " + t.getLocalizedMessage());

                                }
                            }

                            @Override
                            public void onRetry(int downloadId) {
                                Log.e("AudioFragment", "onRetry: ");
                            }
                        });


                        downloader.add(req.build());

                    }

                }

                // Share
                else if (menuItem.getItemId() == R.id.menu_share) {
                    // Shares the track's permalink as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, track.getPermalinkUrl());

                    startActivity(Intent.createChooser(shareIntent,
                            getResources().getString(R.string.share_header)));
                } else {
                    return false;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Keeps the local queue in step with the player. With animate set, the queue list slides down
     * by one header height and is then hidden.
     */
    @Override
    public void onTrackRemoved(Track track, boolean animate) {
        // remove returns false when the track is not in the local copy, and then no redraw is
        // requested.
        if (queue.remove(track)) {
            queueAdapter.notifyDataSetChanged();
        }

        if (animate) {
            playlistView.animate().translationY(playbackView.getHeight()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // A queue started again in the same frame, as by Play, keeps the list shown.
                    if (queue.isEmpty()) playlistView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Returns false, so this source reports no rewind.
     */
    @Override
    public boolean canRewind() {
        return false;
    }

    /**
     * Returns false, so this source reports no seeking.
     */
    @Override
    public boolean canSeek() {
        return false;
    }

    /**
     * The header rests with its top at the list height minus its own height. If its top is above
     * that spot, the queue has been scrolled open, so the list scrolls back to position 0 and true
     * is returned. For example, with a 1600 px list and a 200 px header, the resting top is 1400,
     * and a header top of 900 triggers the scroll.
     */
    @Override
    public boolean scrollToQueue() {
        if (playbackView.getTop() < playlistView.getHeight() - playbackView.getHeight() && queue.size() > 0) {
            playlistView.getLayoutManager().smoothScrollToPosition(playlistView, null, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onPlayRequested() {
        player.playPause();
    }

    @Override
    public void onSkipRequested() {
        player.skip();
    }

    @Override
    public void onStopRequested() {
        player.stop();
    }

    /**
     * The activity is cached first because createPlayer and the setup methods use it. setupQueue
     * runs before the saved queue is copied, because it creates the list being filled. The padding
     * listener fires on a later layout pass, after the copy, so an existing queue keeps the queue
     * list visible.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();

        player = createPlayer();

        setupTrackList();
        setupQueue();
        setupPadding();

        // A player that already holds a queue, for example one created by an earlier instance of
        // this screen, has its tracks mirrored locally so the rows match it.
        ArrayList<Track> savedQueue = player.getQueue();
        // if there's already an active queue, get its tracks and add them to our local queue list
        if (savedQueue != null) {
            queue.addAll(savedQueue);
        }

        playbackView.setPlayer(player);
    }

    /**
     * Handles two request codes: 100 from the multi-contact picker opened by the track menu, and
     * 3007. Both build a download of pendingTrack's stream and fall through to the shared enqueue
     * at the end; any other code, or a result that is not OK, returns before anything is
     * downloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DownloadManager downloader;
        DownloadRequest.Builder req;
        DownloadCallback callback;

        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    System.out.println("Closed the picker without selecting items.");
                }
                return;
            }

            // Only the first chosen contact and its first phone number are used, even though the
            // picker allows several.
            List<ContactResult> contactResults = MultiContactPicker.obtainResult(data);
            AppLog.debug("MyTag", contactResults.get(0).getDisplayName());
            final String phoneNumber = contactResults.get(0).getPhoneNumbers().get(0).getNumber();
            OkHttpClient client = new OkHttpClient.Builder().build();
            String filename= Long.valueOf(System.currentTimeMillis() /1000).toString();
            String savePathStr= Environment.getExternalStorageDirectory() + File.separator+filename + ".mp3";

            DownloadManager.Builder builder = new DownloadManager.Builder();
            builder.context(getContext());
            builder.downloader(OkHttpDownloader.create(client));
            builder.threadPoolSize(3);
            builder.logger(message -> AppLog.debug("TAG",
                    message));

            downloader = builder.build();

            req = new DownloadRequest.Builder();
            // The track comes from the most recently opened track menu.
            req.url(pendingTrack.getStreamUrl());
            req.retryTime(5);
            req.retryInterval(2,  TimeUnit.SECONDS);
            req.progressInterval(1,  TimeUnit.SECONDS);
            req.priority(Priority.HIGH);
            req.allowedNetworkTypes(0);
            req.destinationFilePath(savePathStr);

            callback = new DownloadCallback() {
                @Override
                public void onFailure(int downloadId, int statusCode, String errMsg) {
                    Log.e("AudioFragment", "onFailure: " + errMsg);
                    Toast.makeText(getContext(), getString(R.string.failed_as_contact_tone), Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart(int downloadId, long totalBytes) {
                    Log.e("AudioFragment", "onStart: ");
                    progressBar.setVisibility(View.VISIBLE);

                }

                @Override
                public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                    Log.e("AudioFragment", "onProgress: ");
                }

                @Override
                public void onSuccess(int downloadId, String filepath) {
                    Log.e("AudioFragment", "onSuccess: "+filepath );
                    progressBar.setVisibility(View.GONE);

                    File file = new File(filepath);

                    Log.e("AudioFragment", "onSuccess: " + phoneNumber );
                    Uri lookupUri = Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            phoneNumber);
                    String[] phoneNumberProjection = { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY };
                    Cursor cur = getActivity().getContentResolver().query(lookupUri,phoneNumberProjection, null, null, null);
                    try {
                        Uri uri = cur.moveToFirst() ? ContactsContract.Contacts.getLookupUri(cur.getLong(0), cur.getString(1)) : null;
                        // No matching contact or no contact URI means no ringtone is written.
                        if (uri == null) return;


                        String ringUri =  Uri.fromFile(file).toString();
                        final ContentValues values = new ContentValues(1);


                        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringUri);

                        getContext().getContentResolver().update(uri, values, null, null);

                    } finally {
                        cur.close();
                    }

                }

                @Override
                public void onRetry(int downloadId) {
                    Log.e("AudioFragment", "onRetry: ");
                }
            };
        } else if (requestCode == 3007) {
            // A cancelled result shows the no-number toast and returns before any download is
            // built.
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), getString(R.string.no_phone_number_found),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            Log.e("AudioFragment", "onActivityResult: " + data.getExtras().get("contact_id"));
            Log.e("AudioFragment", "onActivityResult: " + data.getExtras().get("phone_number"));
            Log.e("AudioFragment", "onActivityResult: " + data.getExtras().get("contact_name"));

            // The number from the extras is resolved to a contact _ID straight away on this
            // thread; the result is 0 when no contact matches.
            final int contactId = lookupContactId((String) data.getExtras().get("phone_number"));

            OkHttpClient client = new OkHttpClient.Builder().build();
            String filename= Long.valueOf(System.currentTimeMillis() /1000).toString();

            DownloadManager.Builder builder = new DownloadManager.Builder();
            builder.context(getContext());
            builder.downloader(OkHttpDownloader.create(client));
            builder.threadPoolSize(3);
            builder.logger(message -> AppLog.debug("TAG",
                    message));

            downloader = builder.build();

            String savePathStr= Environment.getExternalStorageDirectory() + File.separator+filename + ".mp3";

            req = new DownloadRequest.Builder();
            req.url(pendingTrack.getStreamUrl());
            req.retryTime(5);
            req.retryInterval(2,  TimeUnit.SECONDS);
            req.progressInterval(1,  TimeUnit.SECONDS);
            req.priority(Priority.HIGH);
            req.allowedNetworkTypes(0);
            req.destinationFilePath(savePathStr);

            callback = new DownloadCallback() {
                @Override
                public void onFailure(int downloadId, int statusCode, String errMsg) {
                    Log.e("AudioFragment", "onFailure: " + errMsg);
                    Toast.makeText(getContext(), getString(R.string.failed_as_contact_tone), Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onStart(int downloadId, long totalBytes) {
                    Log.e("AudioFragment", "onStart: ");
                    progressBar.setVisibility(View.VISIBLE);

                }

                @Override
                public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                    Log.e("AudioFragment", "onProgress: ");
                }

                @Override
                public void onSuccess(int downloadId, String filepath) {
                    Log.e("AudioFragment", "onSuccess: "+filepath );
                    progressBar.setVisibility(View.GONE);

                    File file = new File(filepath);

                    final String[] projection = new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_ID };

                    final Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    String columnRaw = uri.getLastPathSegment();

                    // Get a cursor on the contact whose _ID matched the number
                    Cursor cursor = getActivity().managedQuery(uri, projection, ContactsContract.Contacts._ID + " = ?", new String[] { String.valueOf(contactId) }, null);
                    // No contact matched the number: no ringtone is assigned.
                    if (!cursor.moveToFirst()) return;
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                    final Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                    final ContentValues contactValues = new ContentValues();
                    contactValues.put(ContactsContract.Data.RAW_CONTACT_ID, columnRaw);
                    contactValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, file.getAbsolutePath());


                    getContext().getContentResolver().update(contactUri, contactValues, null, null);

                    String toShow = "Ringtone assigned to: " + name;

                    Toast.makeText(getContext(), toShow, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onRetry(int downloadId) {
                    Log.e("AudioFragment", "onRetry: ");
                }
            };
        } else {
            return;
        }

        // Both branches that reach this point have assigned req, downloader and callback, which
        // Java's definite-assignment rule requires here; every other path has already returned.
        req.downloadCallback(callback);
        downloader.add(req.build());
    }

    /**
     * Tinting uses the activity cached in onActivityCreated, which has run by the time the menu is
     * built.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.soundcloud_menu, menu);
        MenuUtils.tintMenuIcons(menu, activity);
    }

    /**
     * Only inflates and finds views. Setup that needs them runs in onActivityCreated.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_audio, container, false);
        // Without this call the fragment's options menu, with Play and Refresh, would not be
        // created.
        setHasOptionsMenu(true);

        trackList = rootView.findViewById(R.id.recyclerview);
        playlistView = rootView.findViewById(R.id.activity_artist_playlist);
        progressBar = rootView.findViewById(R.id.pbLoading);
        return rootView;
    }

    /**
     * After this the player is released. onResume and track clicks build a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Play is ignored while the player is released. Otherwise it empties the queue from the last
     * index down, so the indices still to remove stay valid; with three entries it removes 2, then
     * 1, then 0. It then queues every loaded track and starts playback if none is running. Refresh
     * empties the list and returns the scroll listener to its starting page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.play:
                if (player.isReleased())
                    return true;

                for (int i = player.getQueue().size() - 1; i >= 0; i--) {
                    player.removeFromQueue(i);
                }

                player.addAllToQueue(tracks);

                if (!player.isPlaying())
                    player.start();
                return true;
            case R.id.refresh:
                tracks.clear();
                scrollListener.reset();
                trackAdapter.notifyDataSetChanged();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Undoes the registrations made in onResume. Failures are only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            player.removeObserver(playbackView);
            player.removeObserver(queueAdapter);
            player.removeCallback(this);
        } catch (Exception e) {
            AppLog.warn("INFO", "Unable to unregister player listeners");
        }
    }

    @Override
    public void onQueueStarted(Track track) {
        // Show the queue list since a queue started
        if (queue.isEmpty()) {
            playlistView.setVisibility(View.VISIBLE);
            // Slides the list back up from the header-height offset set in setupPadding or
            // onTrackRemoved.
            playlistView.animate().translationY(0);
            int height = getResources().getDimensionPixelOffset(R.dimen.playback_view_height);
            // Bottom padding keeps the last tracks clear of the now visible header.
            trackList.setPadding(0, 0, 0, height);
        }
    }

    /**
     * Passes a position chosen in the playback view on to the player.
     */
    @Override
    public void onPositionChanged(int position) {
        player.seekTo(position);
    }

    /**
     * A released player is replaced before the observers are attached, so they never register on a
     * dead instance. Paired with onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (player.isReleased()) {
            player = createPlayer();
        }
        player.addObserver(playbackView);
        player.addObserver(queueAdapter);
        player.addCallback(this);
    }

    /**
     * Looks up the URL-encoded number through PhoneLookup and returns the first match's _ID,
     * parsed to an int, or 0 when there is no match. The cursor is closed in the finally block on
     * both paths.
     */
    public int lookupContactId(String number)
    {
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] phoneNumberProjection = { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_ID  };
        Cursor cur = getActivity().getContentResolver().query(lookupUri,phoneNumberProjection, null, null, null);
        try {
            if (cur.moveToFirst()) {
                return Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup._ID ) ));
            }
            return 0;
        } finally {
            cur.close();
        }

    }

}
