/*
 * Checks paging of the track list against the stub server. A source shows a first page of 20 rows
 * and loads more each time its last row is reached, and no further load starts once the source has
 * no more. It also covers a failed first fetch, which leaves one failure row and a toast. Refresh
 * empties the list and reloads from the first page.
 */
package com.dravario.animenforadio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.providers.Providers;
import com.dravario.animenforadio.soundcloud.ui.AudioFragment;
import com.zaunz.animenforadio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TrackListTest extends AppTestBase {
    @Test
    public void userTracksPageUntilNoNextHref() {
        RecyclerView list = launch("soundcloud", "1");
        assertEquals(20, count(list));
        assertEquals("Track 1", title(list, 0));
        toEnd(list, 25);
        atEnd(list, 25);
    }

    @Test
    public void artistTracksPageUntilPageCount() {
        // The artist source takes a base URL and a name, and it stops at 23 rows.
        RecyclerView list = launch(Providers.ARTIST, server.url() + "/artist", "Nami");
        assertEquals(20, count(list));
        toEnd(list, 23);
        atEnd(list, 23);
    }

    @Test
    public void failedFetchShowsErrorAndFailedRow() {
        // Built directly from an intent with data "99", whose fetch fails, as the network_error
        // toast shows.
        Intent intent = new Intent().putExtra(AnimeNFO_Main.FRAGMENT_CLASS, AudioFragment.class)
                .putExtra(AnimeNFO_Main.FRAGMENT_PROVIDER, "soundcloud")
                .putExtra(AnimeNFO_Main.FRAGMENT_DATA, new String[]{"99"});
        controller = Robolectric.buildActivity(AnimeNFO_Main.class, intent).setup();
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        String failed = activity.getString(R.string.load_failed);
        waitFor(() -> list.getChildAt(0) instanceof TextView
                && ((TextView) list.getChildAt(0)).getText().toString().equals(failed));
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));
        // View type 2 is the failure row; atEnd shows that type 1 is a track row.
        assertEquals(2, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void refreshLoadsAgainFromTheFirstPage() {
        RecyclerView list = launch("soundcloud", "1");
        toEnd(list, 25);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        // The list is emptied at once on refresh, before the reload completes.
        assertEquals(0, count(list));
        waitFor(() -> loaded(list) && list.getLayoutManager().findViewByPosition(0) != null);
        assertEquals(20, count(list));
        assertEquals("Track 1", title(list, 0));
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static void toEnd(RecyclerView list, int n) {
        // Scrolling to the last loaded row starts the next page load. For example, user "1" goes
        // from 20 to 25 rows.
        list.scrollToPosition(count(list) - 1);
        waitFor(() -> count(list) == n && loaded(list));
    }

    // Scrolling away and back to the end must not start a load: one would notify the adapter.
    static void atEnd(RecyclerView list, int n) {
        // An array, so the anonymous observer can change the count. Only onChanged is overridden,
        // so only whole-data-set notifications are counted.
        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(n - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, changes[0]);
        assertEquals(n, count(list));
        assertEquals(1, list.getAdapter().getItemViewType(n - 1));
        assertEquals("Track " + n, title(list, n - 1));
    }
}
