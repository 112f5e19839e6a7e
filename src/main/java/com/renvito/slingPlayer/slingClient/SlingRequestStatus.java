package com.renvito.slingPlayer.slingClient;

/**
 * SlingSession methods return this at once while also taking a callback. getRequestId and
 * getRequestType identify which call it belongs to.
 */
public interface SlingRequestStatus extends SlingStatus {
    /**
     * Keys for values read with getLongKeyValue
     */
    public static enum ResultKeys {
        /**
         * The only key defined; getLongKeyValue accepts nothing outside this enum.
         */
        ESlingRequestResultFreeSpaceMin  //use getLongKeyValue(ESlingRequestResultFreeSpaceMin) to get the value
    }

    /**
     * Get the request ID
     * @return RequestId
     */
    public int getRequestId();

    /**
     * Get the request type of the request
     * @return RequestType
     */
    public SlingSessionExtendedConstants.ESlingRequestType getRequestType();


    /**
     * Get other type of values like ResultKeys.ESlingRequestResultFreeSpaceMin
     * @param key
     * @return value specific to the key
     */
    public long getLongKeyValue(ResultKeys key);

    public boolean isSuccess();
}
