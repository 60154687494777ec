/*
 * Gives each test class one StubServer and points each test's API calls at it. It launches
 * AnimeNFO_Main through Robolectric and pumps the main looper until the track list has loaded.
 * Player state is static, so every test ends by stopping playback and emptying the queue through a
 * new Player.
 */
package com.dravario.animenforadio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.animenfo_providers.audio.player.player.Player;
import com.dravario.animenforadio.soundcloud.ui.AudioFragment;
import com.zaunz.animenforadio.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the app's activity in Robolectric against the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by all tests of a class, started once before them and stopped after them.
     */
    static StubServer server;
    ActivityController<? extends AnimeNFO_Main> controller;
    AnimeNFO_Main activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointApiAtServer() {
        // SoundCloudApi reads this property for each request, so every fetch goes to the server.
        System.setProperty("soundcloud.api", server.url());
    }

    /**
     * The queue outlives players and activities, so each test starts with none.
     */
    @After
    public void clearQueue() {
        player().stop();
        player().getQueue().clear();
    }

    /**
     * A player of the test's own, which sees the app's queue and what plays.
     */
    Player player() {
        // Only activity and client id are set, which is all the constructor reads.
        Player.PlayerBuilder builder = new Player.PlayerBuilder();
        builder.setActivity(activity);
        builder.setClientId(R.string.soundcloud_id);
        return builder.build();
    }

    /**
     * Starts AnimeNFO_Main on the source, or bare when data is empty, and waits for its tracks.
     */
    RecyclerView launch(String provider, String... data) {
        Intent intent = new Intent();
        // With no data the Intent carries no extras, so AnimeNFO_Main falls back to its default
        // source.
        if (data.length > 0) {
            intent.putExtra(AnimeNFO_Main.FRAGMENT_CLASS, AudioFragment.class);
            intent.putExtra(AnimeNFO_Main.FRAGMENT_PROVIDER, provider);
            intent.putExtra(AnimeNFO_Main.FRAGMENT_DATA, data);
        }
        return start(Robolectric.buildActivity(AnimeNFO_Main.class, intent));
    }

    RecyclerView start(ActivityController<? extends AnimeNFO_Main> controller) {
        // setup drives the activity through create, start and resume, so the fragment and its list
        // exist.
        this.controller = controller.setup();
        activity = this.controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> loaded(list));
        return list;
    }

    /**
     * True once the last row is a track: no footer or loading row is left.
     */
    static boolean loaded(RecyclerView list) {
        int count = list.getAdapter().getItemCount();
        // Type 1 is the track row. A state or footer row in the last place means loading is not
        // done.
        return count > 0 && list.getAdapter().getItemViewType(count - 1) == 1;
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            // Robolectric's paused looper runs posted work as its clock advances, and the real
            // sleep gives network threads time to finish. Up to 1000 rounds give about 20 s of
            // looper time and 10 s of sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    static String title(RecyclerView list, int position) {
        // findViewByPosition returns null for rows that are not laid out, so the position must be
        // on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((android.widget.TextView) row.findViewById(R.id.track_title)).getText().toString();
    }
}
