/*
 * Holds one entitlement record filled from JSON by its JsonField keys, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, with dates carried as strings and the live flag as
 * "true"/"false" text. A few accessors derive values instead of returning fields: resolution
 * defaults to empty, the expiry durations are converted from the pricing model's seconds, and the
 * live flag is masked by the end value.
 */
package com.renvito.slingPlayer.epg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClient.SlingChannelInfo;

import org.joda.time.DateTime;
import org.joda.time.Duration;

@JsonObject
public class Entitlement implements Parcelable, AssetEntitlement {

    @JsonField(name = "asset_id")
    String assetGuid;

    @JsonField(name = "entitlement_category")
    String entitlementCategory;

    @JsonField(name = "source_id")
    int sourceId;

    @JsonField(name = "name")
    String name;

    @JsonField(name = "created")
    String created;

    @JsonField(name = "last_modified")
    String lastModified;

    @JsonField(name = "external_id")
    String externalId;

    @JsonField(name = "entitlement_type")
    String entitlementType;

    @JsonField(name = "offer_start")
    DateTime offerStart;

    @JsonField(name = "offer_stop")
    DateTime offerStop;

    @JsonField(name = "playback_start")
    DateTime playbackStart;

    @JsonField(name = "playback_stop")
    DateTime playbackStop;

    @JsonField(name = "qvt_url")
    String qvtUrl;

    @JsonField(name = "deep_link_uri")
    String deepLinkUri;

    @JsonField(name = "resolution")
    String resolution;

    @JsonField(name = "live_event")
    boolean liveEvent;

    @JsonField(name = "live_event_end")
    String live_event_end;


    @JsonField(name = "restrictions")
    Restrictions restrictions;

    @JsonField(name = "pricing_model")
    PricingModel pricingModel;

    /**
     * This field has no JsonField, so it is filled only through setAssetId or from a parcel.
     */
    String assetId;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout. The Parcel constructor reads the values back in
        // exactly this sequence, so adding or moving a field means changing both places.
        dest.writeString(name);
        dest.writeString(assetId);
        dest.writeString(assetGuid);
        dest.writeString(externalId);
        dest.writeString(created);
        dest.writeString(lastModified);
        // Each date is written as its ISO text and parsed back with DateTime.parse in the
        // constructor.
        dest.writeString(toString(offerStart));
        dest.writeString(toString(offerStop));
        dest.writeString(toString(playbackStart));
        dest.writeString(toString(playbackStop));
        dest.writeString(qvtUrl);
        dest.writeString(deepLinkUri);
        dest.writeString(resolution);
        dest.writeString(entitlementCategory);
        dest.writeString(entitlementType);
        // The flag is stored as "true" or "false" text and read back with Boolean.parseBoolean.
        dest.writeString(String.valueOf(liveEvent));
        dest.writeString(live_event_end);
        // writeValue records the value's type along with it, so readValue needs the class loaders
        // passed in the constructor. A null written here comes back as null.
        dest.writeValue(restrictions);
        dest.writeValue(pricingModel);
        dest.writeInt(sourceId);
    }

    public static final Creator<Entitlement> CREATOR = new Creator<Entitlement>() {
        @Override
        public Entitlement createFromParcel(Parcel in) {
            return new Entitlement(in);
        }

        @Override
        public Entitlement[] newArray(int size) {
            return new Entitlement[size];
        }
    };

    // Missing dates travel through the parcel as the string "null".
    private static DateTime toDateTime(String s) {
        DateTime ddt = "null".equals(s) ? null : DateTime.parse(s);
        return ddt;
    }

    private static String toString(DateTime o) {
        return o == null ? "null" : o.toString();
    }

    public Entitlement(Parcel in) {
        name = in.readString();
        assetId = in.readString();
        assetGuid = in.readString();
        externalId = in.readString();
        created = in.readString();
        lastModified = in.readString();

        offerStart = toDateTime(in.readString());
        offerStop = toDateTime(in.readString());
        playbackStart = toDateTime(in.readString());
        playbackStop = toDateTime(in.readString());

        qvtUrl = in.readString();
        deepLinkUri = in.readString();
        resolution = in.readString();
        entitlementCategory = in.readString();
        entitlementType = in.readString();
        liveEvent = Boolean.parseBoolean(in.readString());
        live_event_end = in.readString();
        restrictions = (Restrictions) in.readValue(Restrictions.class.getClassLoader());
        pricingModel = (PricingModel) in.readValue(PricingModel.class.getClassLoader());
        sourceId = in.readInt();
    }

    public String getAssetGuid() {
        return assetGuid;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getCreated() {
        return created;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }

    public String getEntitlementCategory() {
        return entitlementCategory;
    }

    public String getEntitlementType() {
        return entitlementType;
    }

    /**
     * Converts the pricing model's seconds to a Duration. The 1000L factor makes the product a
     * long, so 3600 gives 3,600,000 ms. pricingModel must be non-null.
     */
    public Duration getExpireStartedDuration() {
        return Duration.millis(pricingModel.getAvailableDuration() * 1000L);
    }

    /**
     * Same seconds-to-milliseconds conversion, applied to the pricing model's available period.
     */
    public Duration getExpireUnstartedDuration() {
        return Duration.millis(pricingModel.getAvailablePeriod() * 1000L);
    }

    public String getExternalId() {
        return externalId;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public DateTime getOfferStart() {
        return offerStart;
    }

    public DateTime getOfferStop() {
        return offerStop;
    }

    @Override
    public DateTime getPlaybackStart() {
        return playbackStart;
    }

    @Override
    public DateTime getPlaybackStop() {
        return playbackStop;
    }

    public PricingModel getPricingModel() {
        return pricingModel;
    }

    @Override
    public String getQvtUrl() {
        return qvtUrl;
    }

    /**
     * Never returns null; a missing resolution reads as an empty string.
     */
    public String getResolution() {
        return resolution == null ? "" : resolution;
    }

    public Restrictions getRestrictions() {
        return restrictions;
    }

    public int getSourceId() {
        return sourceId;
    }

    /**
     * Exact, case-sensitive match on the raw field, so "hd" or a null resolution gives false.
     */
    public boolean isHDResolution() {
        return "HD".equals(resolution);
    }

    // An end value containing ':' (a time) means the entitlement is not reported as live.
    public boolean isLiveEvent() {
        // With liveEvent true, an end of "1500" stays live and "15:00" does not. A null end leaves
        // liveEvent as it is.
        boolean isDateTime = live_event_end != null && live_event_end.contains(":");
        return liveEvent && !isDateTime;
    }

    /**
     * The JSON mapper uses this to create an empty instance and then fills the fields directly.
     */
    public Entitlement() {

    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    /**
     * Always returns null; no channel object is held here, only sourceId.
     */
    @Override
    public SlingChannelInfo getChannel() {
        return null;
    }
}
