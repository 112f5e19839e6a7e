/*
 * Data holder for a franchise's JSON fields, including its seasons and image; only the seasons
 * list has a getter, and the mapper in this package reads and writes the other package-private
 * fields directly.
 */
package com.renvito.slingPlayer.epg.model.franchiseinfo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;

import java.util.List;

@JsonObject
public class FranchiseInfo {

    static final String TAG = "FranchiseInfo";

    @JsonField(name = "_href")
    String href;

    @JsonField(name = "_last_modified")
    String last_modified;

    @JsonField(name = "description")
    String description;

    @JsonField(name = "seasons")
    List<Season> seasons = null;

    /**
     * Starts at 0, which the mapper also stores for a JSON null id.
     */
    @JsonField(name = "id")
    long id = 0;

    @JsonField(name = "image")
    SlingThumbnail image;

    @JsonField(name = "guid")
    String guid;

    @JsonField(name = "title")
    String title;

    public List<Season> getSeasons() {
        return seasons;
    }
}
