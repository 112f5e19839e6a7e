/*
 * Carries the details of one recording, filled from JSON by its mapper or rebuilt from an Android
 * Parcel. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with the same types. CREATOR is the entry point Android
 * uses to rebuild instances. Getters expose the values; with no setters, fields change after
 * construction only through package-level access.
 */
package com.renvito.slingPlayer.epg.model.record;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.joda.time.DateTime;

@JsonObject
public class ExtendedRecordingInfo implements Parcelable {


    /**
     * Android calls createFromParcel with a parcel produced by writeToParcel, and calls newArray
     * when it needs a typed array of this class.
     */
    public static final Creator<ExtendedRecordingInfo> CREATOR = new Creator<ExtendedRecordingInfo>() {
        @Override
        public ExtendedRecordingInfo createFromParcel(Parcel in) {
            return new ExtendedRecordingInfo(in);
        }

        @Override
        public ExtendedRecordingInfo[] newArray(int size) {
            return new ExtendedRecordingInfo[size];
        }
    };

    @JsonField(name = "channel_guid")
    String channelGuid;

    @JsonField(name = "guid")
    String guid;

    /**
     * watched, isprotected and recspace get explicit defaults equal to Java's own, and they keep
     * these values when the JSON omits them.
     */
    @JsonField(name = "watched")
    boolean watched = false;

    @JsonField(name = "playback_url")
    String playbackUrl;

    @JsonField(name = "episode_title")
    String episodeTitle;

    @JsonField(name = "episode_season")
    int episodeSeason;

    @JsonField(name = "episode_number")
    int episodeNumber;

    @JsonField(name = "type")
    String type;

    @JsonField(name = "recstart")
    DateTime recStart;

    @JsonField(name = "recend")
    DateTime recEnd;

    /**
     * The JSON key "protected" is a Java keyword, so the field has another name and the annotation
     * maps it back.
     */
    @JsonField(name = "protected")
    boolean isprotected = false;

    @JsonField(name = "recspace")
    int recspace = 0;

    @JsonField(name = "rule")
    String rule;

    @JsonField(name = "rule_type")
    String ruleType;


    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Takes all fourteen values in the same order the parcel stores them and assigns each one to
     * one.
     */
    public ExtendedRecordingInfo(String channel_guid, String guid, boolean isWatched, String playback_url, String episode_title, int episode_season, int episode_number, String type,
                                 DateTime recstart, DateTime recend, boolean isProtected, int recspace, String rule, String rule_type) {
        this.channelGuid = channel_guid;
        this.guid = guid;
        this.watched = isWatched;
        this.playbackUrl = playback_url;
        this.episodeTitle = episode_title;
        this.episodeSeason = episode_season;
        this.episodeNumber = episode_number;
        this.type = type;
        this.recStart = recstart;
        this.recEnd = recend;
        this.isprotected = isProtected;
        this.recspace = recspace;
        this.rule = rule;
        this.ruleType = rule_type;
    }


    public String getChannelGuid() {
        return channelGuid;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getEpisodeSeason() {
        return episodeSeason;
    }

    @Nullable
    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns playbackUrl; the mapper writes this value under "playback_url".
     */
    public String getQvt() {
        return playbackUrl;
    }

    @Nullable
    public DateTime getRecEnd() {
        return recEnd;
    }

    @Nullable
    public DateTime getRecStart() {
        return recStart;
    }

    public int getRecspace() {
        return recspace;
    }

    public String getRule() {
        return rule;
    }

    public String getRuleType() {
        return ruleType;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public boolean isProtected() {
        return isprotected;
    }

    public boolean isWatched() {
        return watched;
    }

    @Override
    public String toString() {
        // The text begins with Object's class-name-and-hash string. It covers only guid, the
        // episode fields, type, both dates, isprotected and recspace; channelGuid, watched,
        // playbackUrl, rule and ruleType are left out.
        return "{\"ExtendedRecInfo\":" + super.toString() + ", " + "\"guid\":\"" + guid + "\", " +
                "\"episodeTitle\":\"" + episodeTitle + "\", " + "\"episodeSeason\":\"" + episodeSeason + "\", "
                + "\"episodeNumber\":\"" + episodeNumber + "\", " + "\"type\":\"" + type + "\", " + "\"recStart\":" + recStart + ", " + "\"recEnd\":" + recEnd + ", " + "\"isprotected\":\"" + isprotected + "\", "
                + "\"recspace\":\"" + recspace + "\"}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelGuid);
        dest.writeString(guid);
        // Booleans are stored as a single byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (watched ? 1 : 0));
        dest.writeString(playbackUrl);
        dest.writeString(episodeTitle);
        dest.writeInt(episodeSeason);
        dest.writeInt(episodeNumber);
        dest.writeString(type);
        // DateTime goes through Java serialization, so it has to stay Serializable. A null is
        // written and read back as null.
        dest.writeSerializable(recStart);
        dest.writeSerializable(recEnd);
        dest.writeByte((byte) (isprotected ? 1 : 0));
        dest.writeInt(recspace);
        dest.writeString(rule);
        dest.writeString(ruleType);
    }

    /**
     * The JSON mapper builds instances through this constructor. Fields keep their declared
     * defaults until parseField sets them.
     */
    public ExtendedRecordingInfo() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote. Moving or adding a field on only one side
     * shifts every later read onto the wrong value.
     */
    public ExtendedRecordingInfo(Parcel in) {
        channelGuid = in.readString();
        guid = in.readString();
        watched = in.readByte() != 0;
        playbackUrl = in.readString();
        episodeTitle = in.readString();
        episodeSeason = in.readInt();
        episodeNumber = in.readInt();
        type = in.readString();
        // readSerializable returns a plain Object, hence the casts back to DateTime.
        recStart = (DateTime) in.readSerializable();
        recEnd = (DateTime) in.readSerializable();
        isprotected = in.readByte() != 0;
        recspace = in.readInt();
        rule = in.readString();
        ruleType = in.readString();
    }

}
