/*
 * Holds an image URL and its height "h" and width "w", filled from JSON and serializable with Java
 * serialization. isEmpty judges only the URL, so a thumbnail with sizes but no URL still counts as
 * empty.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class SlingThumbnail implements Serializable {
    @JsonField
    long h;

    public long getHeight() {
        return h;
    }

    @JsonField
    String url;

    public String getUrl() {
        return url;
    }

    @JsonField
    long w;

    public long getWidth() {
        return w;
    }

    public boolean isEmpty() {
        // True for a null URL or a zero-length one; a URL of a single space is not empty.
        return null == url || url.length() == 0;
    }

    @Override
    public String toString() {
        return "SlingThumbnail{" +
                "url='" + url + '\'' +
                ", h=" + h +
                ", w=" + w +
                '}';
    }


}
