/*
 * Describes an image by its url, height and width. It is built from JSON by its mapper, or passed
 * between Android components as a Parcelable. After JSON parsing, finish fills a missing url from
 * the other link keys. isEmpty and isPortrait judge the image from its url and dimensions.
 * scaledUrl is set only through its setter.
 */
package com.renvito.slingPlayer.epg.model.record;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

@JsonObject

public class Thumbnail implements Parcelable {

    @JsonField(name = "url")
    String mUrl;

    @JsonField(name = "h")
    int mHeight = 0;

    @JsonField(name = "w")
    int mWidth = 0;
    @JsonField (name = "href")
    String href;

    @JsonField (name = "_href")
    String _href;

    /**
     * Not bound to any JSON key and not written to the parcel.
     */
    private String scaledUrl;

    /**
     * Writes url, height and width in that order. The Parcel constructor reads them back in the
     * same order, so the two must change together; href and _href are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeInt(mHeight);
        dest.writeInt(mWidth);
    }

    public Thumbnail() {
    }

    // Falls back to "href", then "_href", when no "url" was given.
    @OnJsonParseComplete
    public void finish() {
        if (this.mUrl == null) {
            this.mUrl = this.href;
        }
        if (this.mUrl == null) {
            this.mUrl = this._href;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the three values in the order writeToParcel wrote them; href, _href and scaledUrl stay
     * null.
     */
    public Thumbnail(Parcel in) {
        this.mUrl = in.readString();
        this.mHeight = in.readInt();
        this.mWidth = in.readInt();
    }

    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel in) {
            return new Thumbnail(in);
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };

    public int getHeight() {
        return mHeight;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isEmpty() {

        // True when the url is null or "", or when either side is 1 or less. For example, a
        // thumbnail with a url, width 1 and height 100 counts as empty.
        return (TextUtils.isEmpty(getUrl()) || getWidth() <= 1 || getHeight() <= 1);
    }

    public boolean isPortrait() {
        // A square image counts as not portrait, and so does one with both sides 0.
        return (mHeight > mWidth);
    }

    public String getScaledUrl() {
        return scaledUrl;
    }

    /**
     * Takes height before width, which is the reverse of the order toString prints them in.
     */
    public Thumbnail(String url, int height, int width) {
        this.mUrl = url;
        this.mHeight = height;
        this.mWidth = width;
    }

    public void setScaledUrl(String scaledUrl) {
        this.scaledUrl = scaledUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public String toString() {
        return "Thumbnail{" +
                "w=" + mWidth +
                ", h=" + mHeight +
                ", url='" + mUrl + '\'' +
                '}';
    }
}
