package com.renvito.slingPlayer.slingClient;

/**
 * This class wraps up the http response code and response string.
 */
public class HttpSetupResponse {
    /**
     * Both fields are stored as given, with no check on code range or on a null string.
     */
    String responseStr;
    int responseCode;
    /**
     * Constructor
     * @param str response string
     * @param code response code
     */
    public HttpSetupResponse(String str, int code) {
        responseStr = str;
        responseCode = code;
    }
    /**
     * Sets the response code
     * @param code response code
     */
    public void setResponseCode(int code) {
        responseCode = code;
    }
    /**
     * Sets the response string.
     * @param str response string
     */
    
    public void setResponseStr(String str) {
        responseStr = str;
    }
    /**
     * @return the response code.
     */
    public int getResponseCode() {
        return responseCode;
    }
    /**
     * @return the response string.
     */
    public String getResponseStr() {
        return responseStr;
    }
    
    @Override
    public String toString() { 
        // A null response string prints as "null" through string concatenation.
        return "responseStr = " + responseStr + ", responseCode = " + responseCode;
    }
}
