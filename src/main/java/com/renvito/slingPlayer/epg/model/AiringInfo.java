/*
 * Holds one airing as read from JSON by the mapper in the same package, which sets the
 * package-private fields directly. Outside the package the values can only be read through the
 * getters, and nothing here can change them.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.franchiseinfo.ProgramDesc;

@JsonObject
public class AiringInfo{

    public static final String TAG = "AiringInfo";

    @JsonField(name = "celebrities")
    CelebritiesDetails celebrities;
 
    @JsonField(name = "program")
    ProgramDesc program;

    @JsonField(name = "metadata")
    AiringMetaData metadata;

    @JsonField(name = "thumbnail")
    SlingThumbnail thumbnail;

    @JsonField(name = "duration")
    long duration;

    /**
     * Stays 0 when the key is absent, whereas AiringMetaData starts its own release_year at -1.
     */
    @JsonField(name = "release_year")
    long release_year;

    @JsonField(name = "title")
    String title;

    @JsonField(name = "state")
    int state;

    @JsonField(name = "id")
    String id;

    @JsonField(name = "timeshiftable")
    boolean timeshiftable;

    @JsonField(name = "external_id")
    String external_id;

    @JsonField(name = "vod")
    boolean vod;

    @JsonField(name = "adult")
    boolean adult;

    @JsonField(name = "asset_type")
    boolean asset_type;

    @JsonField(name = "_href")
    String _href;



    /**
     * Returns the same id field that getId-style callers would get; there is no separate airing
     * identifier.
     */
    public String getAiringId(){
        return id;
    }
    /**
     * GET Methods
     */


    /**
     * Gets the celebrities
     * @return celebrities
     */
    public CelebritiesDetails getCelebrities() {
        return celebrities;
    }

    public ProgramDesc getProgram() {
        return program;
    }

    public AiringMetaData getMetadata() {
        return metadata;
    }

    public SlingThumbnail getThumbnail() {
        return thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public long getReleaseYear() {return release_year;}
}
