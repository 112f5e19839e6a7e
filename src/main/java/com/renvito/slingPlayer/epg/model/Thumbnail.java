/*
 * Holds a thumbnail's image url and its h and w sizes, which the mapper in this package fills
 * through the package-private fields.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Thumbnail {

    @JsonField(name = "url")
    String url;

    @JsonField(name = "h")
    Long h;

    @JsonField(name = "w")
    Long w;

    public Long getH() {
        return h;
    }

    public String getUrl() {
        return url;
    }

    public Long getW() {
        return w;
    }

    @Override
    public String toString() {
        return "Thumbnail{" +
                "url='" + url + '\'' +
                ", h=" + h +
                ", w=" + w +
                '}';
    }

    /**
     * True when url is null or ""; h and w are not checked, so a thumbnail with w=100 and url ""
     * counts as empty.
     */
    public boolean isEmpty() {
        return url == null || url.length() == 0;
    }
}
