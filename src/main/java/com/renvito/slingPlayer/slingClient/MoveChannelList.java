/*
 * Wraps the channel-list response and turns its nested scans into flat channel lists. getChannels
 * gathers channel entries from every scan in map order. getChannelList returns them in that order,
 * while getSortedChannelList orders them by channel number. Both are retyped as SlingBaseData
 * lists through an unchecked cast.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class MoveChannelList {

    @SuppressWarnings("WeakerAccess")
    @JsonObject
    public static class Response {

        /**
         * The bound only checks at compile time that U is a subtype of T; the same list object is
         * returned, not a copy.
         */
        public <T, U extends T>java.util.ArrayList<T> downCastList(java.util.ArrayList<U> list){
            return castList(list);
        }

        @SuppressWarnings("WeakerAccess")
        public java.util.ArrayList<SlingBaseData> getChannelList() {
            return downCastList(new java.util.ArrayList(getChannels()));
        }

        public List<MoveChannelsHandler.MoveChannelInfo> getChannels() {
            List<MoveChannelsHandler.MoveChannelInfo> returnedMoveChannel = new ArrayList<MoveChannelsHandler.MoveChannelInfo>();

            // Expects data and its scan map to be set. The result holds the channels of the first
            // scan, then the next, each in insertion order.
            for (Scan scan : data.ota_scans_by_finder_id.values()) {
                // Null scans and scans without a channel map are skipped rather than failing.
                if (scan != null && scan.channels_by_channel_number != null) {
                    returnedMoveChannel.addAll(scan.channels_by_channel_number.values());
                }
            }

            return returnedMoveChannel;
        }

        public java.util.ArrayList<SlingBaseData> getSortedChannelList(){
            // Sorts a fresh list built by getChannels, so the order inside the scan maps is
            // untouched.
            List<MoveChannelsHandler.MoveChannelInfo> channelInfoList = getChannels();

            // sort the list by channel number
            Collections.sort(channelInfoList, new Comparator<MoveChannelsHandler.MoveChannelInfo>() {
                @Override
                public int compare(MoveChannelsHandler.MoveChannelInfo channelInfo, MoveChannelsHandler.MoveChannelInfo t1) {
                    // Numbers are compared as floats, so "7.1" sorts before "12" and "7.1" equals
                    // "7.10". Entries that fail to parse sort after all numeric ones, and the
                    // stable sort keeps their original order among themselves.
                    Float number1 = parseNumber(channelInfo);
                    Float number2 = parseNumber(t1);
                    if (number1 == null || number2 == null) {
                        // Example: "12" vs "abc" gives -1, "abc" vs "12" gives 1, and two
                        // unparsable entries give 0.
                        return number1 == null ? (number2 == null ? 0 : 1) : -1;
                    }
                    return Float.compare(number1, number2);
                }
            });
            return downCastList(new java.util.ArrayList(channelInfoList));
        }

        private static Float parseNumber(MoveChannelsHandler.MoveChannelInfo info) {
            try {
                // Float.parseFloat also throws on a null number, so a channel without a number
                // counts as unparsable.
                return Float.parseFloat(info.getNumber());
            } catch (Throwable t) {
                return null;
            }
        }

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
