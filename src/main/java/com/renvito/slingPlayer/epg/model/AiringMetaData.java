/*
 * Holds descriptive metadata for an airing, filled by the mapper in the same package through the
 * package-private fields. It implements Serializable so that it can be passed in serialized form.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class AiringMetaData implements Serializable {

    public static final String TAG = "AiringMetaData";
    
    @JsonField(name = "description")
    String description;

    @JsonField(name = "genre")
    List<String> genre;

    @JsonField(name = "new_episode")
    boolean new_episode;

    /**
     * -1 marks a year the JSON did not supply, since parsing leaves this value untouched when the
     * key is missing; serialize then writes -1.
     */
    @JsonField(name = "release_year")
    long release_year = -1l;

    @JsonField(name = "has_blackout")
    boolean has_blackout;

    @JsonField(name = "ratings")
    List<String> ratings;

    public String getDescription() {
        return description;
    }

    public List<String> getGenre() {
        return genre;
    }

    public boolean isNew() {
        return new_episode;
    }

    public List<String> getRatings() {
        return ratings;
    }

    public long getReleaseYear() {
        return release_year;
    }

}
