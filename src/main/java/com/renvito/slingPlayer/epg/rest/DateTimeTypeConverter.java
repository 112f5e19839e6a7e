/*
 * Converts JSON strings to Joda DateTime by trying three forms in order: an ISO-style text, a
 * numeric epoch in seconds, and finally LoganSquare's own Date parsing.
 */
package com.renvito.slingPlayer.epg.rest;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * LoganSquare converter registered for DateTime by JsonVolleyRequest; every parsed value is
 * moved to UTC.
 */
public class DateTimeTypeConverter extends StringBasedTypeConverter<DateTime> {
    private static final String TAG = "DateTimeTypeConverter";

    /**
     * Drops everything from the first '.' onward. For example, "1500000000.75" becomes
     * "1500000000". A leading dot, as in ".5", becomes "0".
     */
    public String removeFraction(String value) {
        int index = value.indexOf('.');
        if (index > 0)
            return value.substring(0, index);
        if (index == 0)
            return "0";
        return value;
    }

    @Override
    public DateTime getFromString(String string) {
        // An empty string yields null rather than a parse attempt.
        if (string.isEmpty())
            return null;

        DateTime dt = null;
        try {
            dt = DateTime.parse(string).withZone(DateTimeZone.UTC);
            return dt;
        } catch (Exception e) {
            // check if it's a number
            if (string.matches("^[-+]?[0-9]*\\.?[0-9]+$")) {
                long epoch = Long.parseLong(removeFraction(string)) * 1000;
                return new DateTime(epoch, DateTimeZone.UTC);
            } else {
                try {
                    // Last resort for non-numeric text. If this also fails with an IOException,
                    // the error is logged and the method returns null.
                    Date dd = LoganSquare.parse(string, Date.class);
                    dt = new DateTime(dd).withZone(DateTimeZone.UTC);
                    return dt;
                } catch (IOException e2) {
                    // ignore, we could not deserialize the date
                    SpmLogger.LOGString(TAG, "Exception: " + e2.toString());
                }
            }
        }

        return null;
    }

    @Override
    public String convertToString(DateTime object) {
        // Uses Joda's default ISO output for the value's own zone.
        return object.toString();
    }
}
