/*
 * Maps rating code strings to fixed entries that pair each code with short display text. A static
 * map keyed by code answers lookups, and a missing or unknown code resolves to UNRATED, so
 * fromRating never returns null.
 */
package com.renvito.slingPlayer.epg.model;

import com.renvito.slingPlayer.slingClient.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum  RatingsFormat {
    UNRATED("UR", "Unrated"),
    NOT_RATED("NR", "Not Rated"),
    US_MPAA_UR("US_MPAA_UR", "Unrated"),
    US_MPAA_G("US_MPAA_G", "G"),
    US_MPAA_PG("US_MPAA_PG", "PG"),
    US_MPAA_PG13("US_MPAA_PG-13", "PG-13"),
    US_MPAA_R("US_MPAA_R", "R"),
    US_MPAA_NC17("US_MPAA_NC-17", "NC-17"),
    US_UPR_TVY("US_UPR_TV-Y", "TV-Y"),
    US_UPR_TVY7("US_UPR_TV-Y7", "TV-Y7"),
    US_UPR_TVG("US_UPR_TV-G", "TV-G"),
    US_UPR_TVPG("US_UPR_TV-PG", "TV-PG"),
    US_UPR_TV14("US_UPR_TV-14", "TV-14"),
    US_UPR_TVMA("US_UPR_TV-MA", "TV-MA");

    public final String rating;
    public final String display;

    private static final RatingsFormat[] VALUES = values();
    /**
     * Filled once in the static block and keyed by the uppercase code strings, so lookups must be
     * uppercase to match.
     */
    private static final Map<String, RatingsFormat> MAP = new HashMap<>(VALUES.length);

    private static final List<String> UNRATED_LIST = new ArrayList<>();

    static {

        for (RatingsFormat rating : VALUES) {
            MAP.put(rating.rating, rating);
        }

        UNRATED_LIST.add(UNRATED.rating);
    }

    private RatingsFormat(String rating, String display) {
        this.rating = rating;
        this.display = display;
    }

    /**
     * Uppercases the input before the lookup, so "us_mpaa_pg-13" finds US_MPAA_PG13 with display
     * "PG-13". Null or an unlisted code such as "XYZ" gives UNRATED.
     */
    public static RatingsFormat fromRating(String ratingValue) {
        if (ratingValue == null) {
            return UNRATED;
        }

        RatingsFormat rating = MAP.get(ratingValue.toUpperCase());
        return (rating == null) ? UNRATED : rating;
    }

    public static final List<String> getUnratedList() {
        // Returns a fresh copy holding only "UR", so callers can change it without touching the
        // shared list.
        return new ArrayList<>(UNRATED_LIST);
    }


    /**
     * Keeps the input order, and returns an empty list for null input. Unknown codes appear as
     * UNRATED entries.
     */
    public static List<RatingsFormat> match(List<String> ratings) {
        List<RatingsFormat> formats = new ArrayList<>();
        if (ratings != null) {
            for (String r : ratings) {
                RatingsFormat format = fromRating(r.toUpperCase());
                if (format != null) {
                    formats.add(format);
                }
            }
        }
        return formats;
    }

    public static final StringUtils.CollectionMapper<RatingsFormat> displayMapper = new StringUtils.CollectionMapper<RatingsFormat>() {
        @Override
        public String map(RatingsFormat format) {
            return format.display;
        }
    };

    @Override
    public String toString() {
        return rating;
    }
}
