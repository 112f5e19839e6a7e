package com.renvito.slingPlayer.spmEPG;

import java.util.ArrayList;

/** Receives the channels an EPG query has loaded. */
public interface SpmChannelDataListener {
    void onChannelData(ArrayList<SpmChannel> aChannels);
}
