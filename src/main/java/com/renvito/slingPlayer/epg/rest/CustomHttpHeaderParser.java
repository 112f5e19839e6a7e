/*
 * Builds a Volley cache entry from a response's headers, or returns null when Cache-Control says
 * no-cache or no-store. If Cache-Control is present, its max-age and stale-while-revalidate set
 * the soft and hard expiry, counted from the device clock. Without it, the span from Date to
 * Expires is used instead. With neither, both expiries stay 0. The body, ETag, server date,
 * Last-Modified and header map are copied into the entry. JsonVolleyRequest calls this for each
 * parsed response and may overwrite the expiries afterwards.
 */
package com.renvito.slingPlayer.epg.rest;

import com.android.volley.Cache;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.Map;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;

public class CustomHttpHeaderParser extends HttpHeaderParser {
    private static final String TAG = "CustomHttpHeaderParser";

    /**
     * Extracts a {@link Cache.Entry} from a {@link NetworkResponse}.
     *
     * @param response The network response to parse headers from
     * @return a cache entry for the given response, or null if the response is not cacheable.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        SpmLogger.LOGString(TAG, "robin: parseCacheHeaders");
        // Expiry is anchored to the device clock. The Expires branch adds only the server's own
        // Date-to-Expires span, so a skew between the server and device clocks does not shift the
        // result.
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        SpmLogger.LOGString(TAG, "robin, parseCacheHeaders: " + headers.toString());

        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseDateAsEpoch(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            String[] tokens = headerValue.split(",");
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // Either token ends parsing at once with a null result, even if max-age or other
                // tokens came earlier in the header.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) drops the "max-age=" prefix. A non-numeric value is logged
                        // and leaves maxAge at 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        SpmLogger.LOGString(TAG, "Exception: " + e.toString());
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // substring(23) drops the "stale-while-revalidate=" prefix, and a bad
                        // value stays 0 in the same way.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                        SpmLogger.LOGString(TAG, "Exception: " + e.toString());
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseDateAsEpoch(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseDateAsEpoch(headerValue);
        }

        serverEtag = headers.get("ETag");

        // Cache-Control takes precedence over an Expires header, even if both exist and Expires
        // is more restrictive.
        if (hasCacheControl) {
            // Seconds are converted to milliseconds. For example, "max-age=60,
            // stale-while-revalidate=30" gives softExpire = now+60000 and finalExpire = now+90000.
            // Cache-Control with no max-age gives softExpire = now, so the entry is stale at once.
            softExpire = now + maxAge * 1000;
            // must-revalidate or proxy-revalidate removes the stale window, so the hard and soft
            // expiry are the same.
            finalExpire = mustRevalidate
                    ? softExpire
                    : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Default semantic for Expire header in HTTP specification is softExpire.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;

        return entry;
    }

}
