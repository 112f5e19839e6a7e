/*
 * Declares the app's calls into the programme guide module: setup and teardown, starting, pausing,
 * resuming or cancelling a query, purging cached data, and asking the query's state.
 */
package com.renvito.slingPlayer.spmEPG;

import android.text.format.Time;

/** The programme guide module's interface to the app. */
public interface ISpmEPGInterface {
    SpmEPGQueryParams getSpmEPGQueryParamsInstance();

    void initialize(SpmEPGInitParams spmEPGInitParams);

    void unInitialize();

    int startQuery(SpmEPGQueryParams spmEPGQueryParams);

    int purgeCache(Time purgeAfterTime);

    void cancelPendingQuery();

    int pauseQuery();

    int resumeQuery();

    boolean isQueryCancelled();

    boolean isQueryCompleted();
}
