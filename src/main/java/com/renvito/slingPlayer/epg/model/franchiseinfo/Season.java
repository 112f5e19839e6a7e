/*
 * Holds one season read from JSON: text fields, a nested thumbnail, a number and id, and its
 * programs. The fields are package-private, so the mapper in the same package sets them without
 * setters.
 */
package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;

import java.util.List;

@JsonObject
public class Season {
    @JsonField(name = "title")
    String title;
    @JsonField(name = "description")
    String description;
    @JsonField(name = "programs")
    List<ProgramDesc> programs = null;
    @JsonField(name = "image")
    SlingThumbnail image;
    @JsonField(name = "number")
    Long number;
    @JsonField(name = "id")
    Long id;
    @JsonField(name = "guid")
    String guid;

    public List<ProgramDesc> getPrograms() {
        return programs;
    }

    @Override
    public String toString() {
        return "Season{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", programs=" + programs +
                ", image=" + image +
                ", number=" + number +
                ", id=" + id +
                ", guid='" + guid + '\'' +
                '}';
    }

}
