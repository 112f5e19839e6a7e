/*
 * Widens the DVR session interface with extra members: String encoding helpers, authorization and
 * account accessors, the raw session id, HTTP request setup, hard-disk maintenance, box parameter
 * updates and factory reset. An implementation must also provide everything inherited through
 * SlingSessionDvr and SlingSession.
 */
package com.renvito.slingPlayer.slingClient;

import android.view.Surface;
import android.view.View;

import com.renvito.slingPlayer.slingClient.SlingCallback.SessionRequestCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionVideoCallback;

public interface SlingSessionInternal extends SlingSessionDvr{
	public String encryptEncode(String clearText);

	public String compressEncode(String clearText);

	public boolean isDisplayVideoAspect();

	public String getAuthParams();

	public void setStreamFromUnconfigBox(boolean allow);

	public void registerSetupVideoCallback(
			SessionVideoCallback videoCallback);

	public String getAuthUrl();

	public String getAccountId();

	/**
	 * Returns a long, the same type that the SlingSessionEngine natives take as session_id.
	 */
	public long getSessionId();

	public String getLineupId();

	public void setDVRSunshineFlag(boolean useEnglishDvrSunshineText);

	public SlingRequestStatus setupUnconfigureOption(int unconfigure);

	public void setCloudFetchFlag(boolean cachedGuide);

	/**
	 * Overloads the inherited setDisplayAspect(ESlingVideoAspectOptions) with a boolean form.
	 * Passing a literal true or false picks this overload.
	 */
	public void setDisplayAspect(boolean aspectRatio);

	public SlingRequestStatus getHardDiskSpace(SessionRequestCallback sessionRequestCallback);

	public void cacheSessionEvents(boolean cachedGuide, int sSMin);

	public void setupHttpRequest(JSRequest object,
			JSCallback JSCallbackObject, String url, String method,
			String headers, String body, String contentType, int timeout,
			int retries);

	public String getSendHttpRequest(String url, String method,
			String headers, String body, String contentType, int timeout,
			int retries);

	/**
	 * Overloads the inherited registerVideoView(View, SessionVideoCallback) by adding a Surface as
	 * the first argument.
	 */
	public void registerVideoView(Surface videoSurface, View video_view,
			SessionVideoCallback visualEventCallback);

	public AuthorizationParams getAuthorizationParams();

	public SlingRequestStatus updateBoxParams(
			SlingBoxIdentityParams slingBoxParams);

	public SlingRequestStatus factoryReset(boolean keepData, SessionRequestCallback requestCallback);


	public SlingRequestStatus releaseGuideRequest(int mRequestId);

	public SlingRequestStatus unconfigureDVR(
			SessionRequestCallback sessionRequestCallback);
}
