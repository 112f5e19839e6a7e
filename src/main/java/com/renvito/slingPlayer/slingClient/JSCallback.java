package com.renvito.slingPlayer.slingClient;

/**
 * An interface to Authenticate callback. This interface can be optionally implemented by the client.
 */
public interface JSCallback {
    /**
     * This method provides the authentication info by providing JsRequest and access token info.
     * @param request the originating JS request
     * @param accessToken the access token
     */
    void response(final JSRequest request, final String accessToken);
}
