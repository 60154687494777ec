/*
 * Builds the single screen from three extras. FRAGMENT_CLASS picks the fragment, and the whole
 * extras bundle, FRAGMENT_DATA and FRAGMENT_PROVIDER included, becomes that fragment's arguments.
 * Results that arrive at the activity are passed on to every fragment it holds.
 */
package com.dravario.animenforadio;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravario.animenforadio.soundcloud.ui.AudioFragment;
import com.zaunz.animenforadio.R;

/**
 * The app's start: shows the fragment named by FRAGMENT_CLASS with the Intent's extras as its
 * arguments. Started bare, it shows the track list of the source in res/values.
 */
public class AnimeNFO_Main extends FragmentActivity {
    public static final String FRAGMENT_CLASS = "fragment_class";
    public static final String FRAGMENT_DATA = "fragment_data";
    public static final String FRAGMENT_PROVIDER = "fragment_provider";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState != null) return;

        Bundle args = getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
            args.putSerializable(FRAGMENT_CLASS, AudioFragment.class);
            args.putStringArray(FRAGMENT_DATA, getResources().getStringArray(R.array.default_source));
            args.putString(FRAGMENT_PROVIDER, getString(R.string.default_provider));
        }
        // The unchecked cast holds only if FRAGMENT_CLASS names a Fragment subclass. The manager
        // instantiates that class and passes args as its arguments.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Class<? extends Fragment>) args.getSerializable(FRAGMENT_CLASS), args)
                .commit();
    }

    /**
     * Pickers started from this activity answer here; the fragment handles their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each one must tell its own requests apart by
        // requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
