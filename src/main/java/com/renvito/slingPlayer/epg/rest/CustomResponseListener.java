/*
 * Holds a string tag and a response count with plain getters and setters. It also declares nested
 * callback interfaces for a successful response, with or without a tag object, and for a Volley
 * error.
 */
package com.renvito.slingPlayer.epg.rest;

import com.android.volley.VolleyError;

public class CustomResponseListener<T> {
    private String mTag;
    private int totalResponseCount;
    private static final String TAG = "CustomResponseListener";

    /**
     * Callback method that a response has been received.
     */
    public interface Listener<T> {
        void onResponse(T response);

        void onResponse(Object tag, T response);
    }

    /**
     * Callback method that an error has been occurred.
     */
    public interface ErrorListener {
        void onErrorResponse(VolleyError volleyError);
    }

    public String getTAG() {
        return mTag;
    }

    public void setTag1(String tag) {
        this.mTag = tag;
    }

    public int getTotalResponseCount() {
        return totalResponseCount;
    }

    public void setTotalResponseCount(int count) {
        this.totalResponseCount = count;
    }
}
