/*
 * Holds provider name constants and has no instances.
 */
package com.dravario.animenforadio.providers;

/**
 * Values of AnimeNFO_Main.FRAGMENT_PROVIDER.
 */
public final class Providers {
    public static final String ARTIST = "artist";

    private Providers() {
    }
}
