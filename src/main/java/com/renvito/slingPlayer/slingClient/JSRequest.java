package com.renvito.slingPlayer.slingClient;

/**
 * Holds the JS callback method and the request id of a request.
 */
public class JSRequest {
    /**
     * There are no setters, but the fields are package-visible, so code in this package can change
     * them.
     */
    String jsCallBackMethod;
    String requestID;
    /**
     * Constructor
     * @param jsCallBackMethod the web JS callback method.
     * @param requestID the request id.
     */
    public JSRequest(String jsCallBackMethod, String requestID) {
        this.jsCallBackMethod = jsCallBackMethod;
        this.requestID = requestID;
    }
    /**
     * @return the jsCallBackMethod
     */
    public String getJsCallBackMethod() {
        return jsCallBackMethod;
    }
    /**
     * @return the requestID
     */
    public String getRequestID() {
        return requestID;
    }
}
