/*
 * Checks how AnimeNFO_Main's launch extras choose what it shows. launch(null) opens AudioFragment
 * with "Track 1" first, and provider soundcloud with data 7 and playlist loads a three-row list
 * starting "Mix 1".
 */
package com.dravario.animenforadio;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.soundcloud.ui.AudioFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void bareStartShowsTheDefaultSource() {
        RecyclerView list = launch(null);
        assertEquals(AudioFragment.class, activity.getSupportFragmentManager().getFragments().get(0).getClass());
        assertEquals("Track 1", title(list, 0));
    }

    @Test
    public void extrasChooseTheSource() {
        RecyclerView list = launch("soundcloud", "7", "playlist");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Mix 1", title(list, 0));
    }
}
