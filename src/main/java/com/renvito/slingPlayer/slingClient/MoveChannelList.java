package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wraps the channel-list response from a scan lookup. All channel views are built from Response.
 */
public class MoveChannelList {

    @SuppressWarnings("WeakerAccess")
    @JsonObject
    public static class Response {

        /**
         * Changes only the element type callers see. The same list object is returned, not a copy.
         */
        public <T, U extends T>java.util.ArrayList<T> downCastList(java.util.ArrayList<U> list){
            return castList(list);
        }

        @SuppressWarnings("WeakerAccess")
        public java.util.ArrayList<SlingBaseData> getChannelList() {
            return downCastList(new java.util.ArrayList(getChannels()));
        }

        /**
         * Expects data and its scan map to be present. Channels are appended scan by scan in JSON
         * order, since both levels are LinkedHashMaps. A scan with no channel map adds nothing.
         */
        public List<MoveChannelsHandler.MoveChannelInfo> getChannels() {
            List<MoveChannelsHandler.MoveChannelInfo> returnedMoveChannel = new ArrayList<MoveChannelsHandler.MoveChannelInfo>();

            for (Scan scan : data.ota_scans_by_finder_id.values()) {
                if (scan.channels_by_channel_number != null) {
                    returnedMoveChannel.addAll(scan.channels_by_channel_number.values());
                }
            }

            return returnedMoveChannel;
        }

        public java.util.ArrayList<SlingBaseData> getSortedChannelList(){
            // getChannels builds a new list on each call, so sorting it leaves the parsed maps
            // untouched.
            List<MoveChannelsHandler.MoveChannelInfo> channelInfoList = getChannels();

            // sort the list by channel number
            Collections.sort(channelInfoList, new Comparator<MoveChannelsHandler.MoveChannelInfo>() {
                @Override
                public int compare(MoveChannelsHandler.MoveChannelInfo channelInfo, MoveChannelsHandler.MoveChannelInfo t1) {
                    // Numbers are compared as floats, so "7.1" sorts before "12" and "7.1" equals
                    // "7.10". If either fails to parse, the pair counts as equal and the stable
                    // sort keeps their original order.
                    try {
                        float number1 = Float.parseFloat(channelInfo.getNumber());
                        float number2 = Float.parseFloat(t1.getNumber());
                        return Float.compare(number1, number2);
                    } catch (Throwable t) {
                        return 0;
                    }
                }
            });
            return downCastList(new java.util.ArrayList(channelInfoList));
        }

        /**
         * Raw cast with no element checks. A wrong element type only surfaces when that element is
         * read.
         */
        public <T, E> java.util.ArrayList<T> castList(java.util.ArrayList<E> list){
            return (java.util.ArrayList)list;
        }

        @JsonField(name = "data")
        Data data;

        @JsonObject
        public static class Data {
            @JsonField(name = "ota_scans_by_finder_id_v2")
            LinkedHashMap<String, Scan> ota_scans_by_finder_id;
        }

        @JsonObject
        public static class Scan {
            @JsonField(name = "channels_by_channel_number")
            LinkedHashMap<String,MoveChannelsHandler.MoveChannelInfo> channels_by_channel_number;
        }

    }


}
