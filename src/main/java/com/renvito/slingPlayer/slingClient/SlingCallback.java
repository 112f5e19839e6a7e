/*
 * Callback contracts are grouped as nested interfaces; all but the network monitoring one extend
 * SlingRequestCallback, so each of those implementers must also handle OnSlingRequestResult
 * alongside its own event and response methods.
 */
package com.renvito.slingPlayer.slingClient;

import java.util.ArrayList;

public class SlingCallback {
	public interface SlingRequestCallback {

		void OnSlingRequestResult(SlingRequestStatus slingRequestResult);
	}

	public interface SlingClientCallback extends SlingRequestCallback {

		void OnSlingClientEvent(SlingStatus slingStatus);

		void OnSlingRequestResponse(SlingRequestStatus slingRequestStatus,
				ArrayList<SlingBaseData> dataArraylist);
	}

	public interface SessionCallback extends SlingRequestCallback {

		void OnSlingSessionEvent(SlingStatus slingStatus);

		void OnSlingSessionEvent(SlingAsync slingAsync);
	}

	public interface SessionRequestCallback extends SlingRequestCallback {

		/**
		 * Unlike SlingClientCallback's response method, this overload also receives an int request
		 * id next to the status and data list.
		 */
		void OnSlingRequestResponse(SlingRequestStatus status, int reqId,
				ArrayList<SlingBaseData> slingBaseData);

	}

	public interface SessionVideoCallback extends SlingRequestCallback {
		/**
		 * Deprecation does not lift the obligation: these are abstract interface methods, so any
		 * implementer must still define them.
		 */
		@Deprecated
		void OnSlingVideoInternalDetails(boolean dummy, boolean sessionActive,
				int width, int height);

		@Deprecated
		void OnSlingVideoStatsInfo(SlingStatsInfo statsInfo);

		void OnSlingVideoEvent(SlingAsync slingAsync);

		void OnSlingVideoEvent(SlingStatus slingStatus);

		void OnSlingVideoError(SlingStatus slingStatus);

		void OnSlingVideoThumbnailEvent(SlingStatus slingStatus);

		void OnSlingVideoRequestResponse(SlingRequestStatus status, int reqId,
				ArrayList<SlingBaseData> slingBaseData);

		void OnSlingVideoTimeShiftInfo(SlingTimeShiftInfo timeShiftInfo);
	}

	/**
	 * This interface does not extend SlingRequestCallback, so implementers provide only the two
	 * boolean status methods.
	 */
	public interface SlingNetworkMonitoringCallback {
		public void OnSlingInternetStatus(boolean isInternetAvailable);

		public void OnSlingNetworkStatus(boolean isNetworkAvailable);
	}

}
