package j$.util;

import j$.time.Instant;

import java.util.Date;

public class DesugarDate {
    /**
     * Convert from a {@link Date} object to an {@link Instant}. As {@link Date} refers
     * to a timestamp (millisecond offset from EPOCH UTC), no information is lost.
     *
     * @return the converted timestamp object
     */
    public static Instant toInstant(Date thisDate) {
        // A null thisDate throws NullPointerException here, because getTime is called with no
        // check first.
        return Instant.Z(thisDate.getTime());
    }
}
