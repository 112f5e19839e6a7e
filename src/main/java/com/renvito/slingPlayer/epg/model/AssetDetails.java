/*
 * Holds one asset as read from JSON, together with helpers that pick a playable entitlement, find
 * a trailer and derive flags. The JSON fields are filled by the mapper. prioritizedEntitlements is
 * not part of the JSON and stays null until prioritizeEntitlements() runs, so that call must
 * follow parsing before findValidEntitlement can return anything. prioritizeEntitlements copies
 * the parsed entitlements and sorts the copy, and findValidEntitlement scans that sorted copy in
 * order. Several getters supply defaults: a missing timeshiftable reads as true, an unreadable
 * rtScore as -1, and a missing metadata is replaced by a new empty one.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.slingClient.SlingProgramInfoImpl;
import com.renvito.slingPlayer.slingClient.StringUtils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Asset Details reponse class.
 */
@JsonObject
public class AssetDetails implements Serializable
{
    /**
     * Log tag used when rtScore cannot be parsed.
     */
    public static final String TAG = "AssetDetails";

    @JsonField(name = "adult")
    Boolean adult;

    @JsonField(name = "asset_type")
    String assetType;

    @JsonField(name = "created_at")
    String createdAt;

    @JsonField(name = "duration")
    String duration;

    @JsonField(name = "entitlements")
    List<Entitlement> entitlements;

    @JsonField(name = "external_id")
    String externalId;

    @JsonField(name = "id")
    String id;

    @JsonField(name = "linked_assets")
    List<LinkedAsset> linkedAssets;

    @JsonField(name = "message")
    String message;

    @JsonField(name = "metadata")
    Metadata metadata;

    @JsonField(name = "otype")
    String oType;

    @JsonField(name = "products")
    List<String> products;

    @JsonField(name = "release_year")
    String releaseYear;

    @JsonField(name = "rt_score")
    String rtScore;

    @JsonField(name = "schedules")
    List<SlingProgramInfoImpl> scheduleItems;

    @JsonField(name = "state")
    Integer state;

    @JsonField(name = "timeshiftable")
    Boolean timeshiftable;

    @JsonField(name = "title")
    String title;

    @JsonField(name = "vendor_content_id")
    String vendorContentId;

    @JsonField(name = "vod")
    String vod;

    /**
     * Sorted copy of entitlements, set by prioritizeEntitlements. It is null before that call and
     * empty when there are no entitlements. It is not a JSON field, so it is never parsed or
     * serialized.
     */
    private List<Entitlement> prioritizedEntitlements;

    public AssetDetails()
    {
    }

    /**
     * Find the first prioritized entitlement with given resolution & OTT status
     * that is playable at the given time.
     */
    public Entitlement findValidEntitlement(DateTime currentTime, String resolution,
            boolean isOTT) {
        // Reads the sorted list, so the first match is the highest-priority one. The list is null
        // until prioritizeEntitlements() has run, and in that case null is returned.
        List<Entitlement> entitlements = getPriorityEntitlements();
        if (entitlements != null) {
            for (Entitlement entitlement : entitlements) {
                // A null resolution accepts any resolution; otherwise the match ignores case, so
                // "hd" matches "HD". An entitlement with a pricing model is considered only when
                // isOTT is true.
                if ((resolution != null && !entitlement.getResolution().equalsIgnoreCase(resolution))
                        || (entitlement.getPricingModel() != null && !isOTT)) {
                    continue;
                }

                // Both bounds are exclusive: a time equal to the playback start, or to the stop,
                // does not match. A null stop means the window has no end.
                if (currentTime.isAfter(entitlement.getPlaybackStart()) &&
                        (entitlement.getPlaybackStop() == null || currentTime
                                .isBefore(entitlement.getPlaybackStop()))) {
                    return entitlement;
                }
            }
        }
        return null;
    }

    /**
     * @return the adult
     */
    public Boolean getAdult() {
        return adult;
    }

    /**
     * @return the createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return the entitlements
     */
    public List<Entitlement> getEntitlements() {
        return entitlements;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the linkedAssets
     */
    public List<LinkedAsset> getLinkedAssets() {
        return linkedAssets;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return the metadata
     */
    public Metadata getMetadata() {
        // Creates and keeps an empty Metadata on first use, so callers never get null. The
        // mapper's serialize also goes through this getter.
        if (metadata == null) {
            metadata = new Metadata();
        }
        return metadata;
    }

    public List<Entitlement> getPriorityEntitlements() {
        return prioritizedEntitlements;
    }

    /**
     * @return the products
     */
    public List<String> getProducts() {
        return products;
    }

    /**
     * @return the releaseYear
     */
    public String getReleaseYear() {
        return releaseYear;
    }

    /**
     * @return the rtScore
     */
    public int getRtScore() {

        // A value such as "87" gives 87. Text that fails to parse as an int, such as "87.5" or
        // "n/a", is logged and gives -1, as does any value StringUtils.hasText rejects.
        if (StringUtils.hasText(rtScore)) {
            try {
                return Integer.parseInt(rtScore);
            } catch (Exception e) {
                SpmLogger.LOGString(TAG, "Exception: " + e.toString());
            }
        }
        return -1;

    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Retrieve the trailer information
     */
    public LinkedAsset getTrailer() {
        if (this.linkedAssets == null) {
            return null;
        }
        // Returns the first linked asset whose type is Trailer, after copying this asset's
        // metadata field onto it. The field is read directly, so a missing metadata is passed on
        // as null, and the linked asset in the list is changed in place.
        for (LinkedAsset linkedAsset : this.linkedAssets) {
            if (linkedAsset.getType() == AssetType.Trailer) {
                linkedAsset.setMetadata(this.metadata);
                return linkedAsset;
            }
        }
        return null;
    }

    /**
     * @return true if there is at least one entitlement
     */
    public boolean hasEntitlements() {
        if (entitlements != null)
            return (entitlements.size() > 0 ? true : false);
        else
            return false;
    }

    /**
     * @param scheduleId Id of the schedule.
     * @return always null.
     */
    public SlingProgramInfoImpl findScheduleItem(String scheduleId) {
        return null;
    }

    /**
     * Returns true if asset is restricted.
     */
    public boolean isRestricted() {
        // Reads the field rather than getMetadata(), so checking restriction never creates a
        // Metadata; an asset with no metadata counts as not restricted.
        return (metadata != null) ? metadata.isRestricted() : false;
    }

    public boolean isParentControlled() {
        return false;
    }

    /**
     * @return the timeshiftable
     */
    public boolean isTimeshiftable() {
        // A missing timeshiftable value is treated as true.
        return (timeshiftable == null ? true : timeshiftable);
    }

    /**
     * Reorder the entitlements
     */
    public void prioritizeEntitlements() {
        // A null or empty source still yields an empty list rather than null, so
        // findValidEntitlement then iterates over nothing.
        if (entitlements == null || entitlements.isEmpty()) {
            prioritizedEntitlements = new ArrayList<>();
            return;
        }

        // Sorting a copy leaves the entitlements list, and so the serialized order, unchanged.
        prioritizedEntitlements = new ArrayList<>(entitlements.size());
        prioritizedEntitlements.addAll(entitlements);

        // Collections.sort is stable, so entitlements the comparator ties keep their parsed order.
        Collections.sort(prioritizedEntitlements, new Comparator<Entitlement>() {

            private int compareOfferStopExistence(DateTime offerStop, DateTime offerStop1) {
                // An entitlement with a stop time sorts before one without: a null first stop
                // returns 1 and moves that entitlement later.
                if (offerStop == null && offerStop1 != null) {
                    return 1;
                } else if (offerStop != null && offerStop1 == null) {
                    return -1;
                }
                return 0;
            }

            private int compareOfferStopTime(DateTime offerStop, DateTime offerStop1) {
                if (offerStop == null || offerStop1 == null) {
                    return 0;
                }
                // The sign is flipped so the later stop sorts first; for example, a stop at 12:00
                // comes before one at 10:00.
                int value = offerStop.compareTo(offerStop1);
                return -1 * value;
            }

            /**
             * Compare two entitlements based on price, returns 0 if entitlements are equally priority If
             * entitlement1 > entitlement2 return > 0 If entitlement1 < entitlement2 return < 0
             */
            private int comparePrice(String price, String otherPrrice) {
                // A valid price has an optional sign, optional thousands commas and exactly two
                // decimals, as in "4.99". A missing or invalid left price sorts after a valid right
                // one, and two missing or invalid prices tie.
                if (price == null || !price.matches("^[+-]?[0-9]{1,3}(?:,?[0-9]{3})*\\.[0-9]{2}$")) {
                    return (otherPrrice == null ||
                            !otherPrrice.matches("^[+-]?[0-9]{1,3}(?:,?[0-9]{3})*\\.[0-9]{2}$")) ? 0 : 1;
                }
                if (otherPrrice == null ||
                        !otherPrrice.matches("^[+-]?[0-9]{1,3}(?:,?[0-9]{3})*\\.[0-9]{2}$")) {
                    return -1;
                }

                // With commas removed and the string split at the point, "1,299.00" gives 1299 and
                // 0, and "4.99" gives 4 and 99. Since 1299 > 4 the result is 1, so the cheaper
                // "4.99" sorts first.
                String[] priceValues = price.replace(",", "").split("\\.");
                int wholePart = Integer.parseInt(priceValues[0]);
                int fractionalPart = Integer.parseInt(priceValues[1]);

                String[] otherPriceValues = otherPrrice.replace(",", "").split("\\.");
                int otherWholePart = Integer.parseInt(otherPriceValues[0]);
                int otherFractionalPart = Integer.parseInt(otherPriceValues[1]);

                if (wholePart < otherWholePart) {
                    return -1;
                } else if (wholePart > otherWholePart) {
                    return 1;
                }

                if (fractionalPart < otherFractionalPart) {
                    return -1;

                } else if (fractionalPart > otherFractionalPart) {
                    return 1;
                }
                return 0;
            }

            @Override
            public int compare(Entitlement lhs, Entitlement rhs) {

                // Presence of a stop time decides first. If that ties and either side lacks a
                // pricing model, 0 is returned and neither price nor stop time is compared.
                int code = compareOfferStopExistence(lhs.getPlaybackStop(), rhs.getPlaybackStop());
                if (code != 0 || lhs.getPricingModel() == null || rhs.getPricingModel() == null) {
                    return code;
                }
                // Among priced entitlements with the same stop-time presence, the lower valid
                // price comes first. Equal prices fall through to the stop-time order.
                code = comparePrice(lhs.getPricingModel().getPrice(), rhs.getPricingModel().getPrice());
                if (code != 0) {
                    return code;
                }
                return compareOfferStopTime(lhs.getPlaybackStop(), rhs.getPlaybackStop());

            }
        });
    }

    /**
     * Set the id of the asset.
     * 
     * @param id Asset id.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Only id, title, timeshiftable and rtScore are included.
        return "AssetDetails{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", timeshiftable=" + timeshiftable +
                ", rtScore='" + rtScore + '\'' + '}';
    }
}
