package com.dravario.animenforadio;

/**
 * The screen that the playback notification opens, with the arguments of the screen that played.
 */
public class AnimeNFO_Holder extends AnimeNFO_Main {
}
