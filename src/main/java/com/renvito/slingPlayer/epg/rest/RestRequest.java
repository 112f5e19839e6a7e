/*
 * Holds the parts of an HTTP call in one mutable object and turns them into a JsonVolleyRequest
 * whose result type is the class given to the constructor. Each setter returns this so calls
 * chain. sign hands this very object to the OAuth adaptor when it is called, and the adaptor can
 * read it through getUrl, getFirstHeader, getContentType and getBodyParamsEncoded, so calls that
 * change the URL, parameters or body belong before it. get, post and delete only build the
 * request; none is sent by this class.
 */
package com.renvito.slingPlayer.epg.rest;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.LinkedHashMap;
import java.util.Map;

import oauth.signpost.exception.OAuthException;

/**
 * Builds a JsonVolleyRequest step by step: URL, query parameters, headers, body, time-out,
 * retries and signing, then get/post/delete make the request with the listeners.
 */
public class RestRequest<T> {

    private static final String TAG = "RestRequest";

    private final Class<T> cls;
    private String url;
    /**
     * Insertion-ordered, so getUrl appends parameters in the order queryParam was first called for
     * each name; a repeated name replaces the earlier value but keeps its first position.
     */
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    /**
     * Public and insertion-ordered; header, accept and signJWT write here, and build passes null
     * instead of an empty map.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public Object body;
    private String contentType;
    private Object tag;
    private String logtag;
    private String logname;
    /**
     * Both defaults come from Volley's DefaultRetryPolicy; build combines them with its default
     * backoff multiplier.
     */
    private int timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    private int retries = DefaultRetryPolicy.DEFAULT_MAX_RETRIES;

    public RestRequest(Class<T> cls) {
        this.cls = cls;
    }

    public RestRequest<T> path(String url) {
        this.url = url;
        return this;
    }

    public RestRequest<T> queryParam(String name, String value) {
        queryParams.put(name, value);
        return this;
    }

    public RestRequest<T> header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RestRequest<T> accept(String type) {
        return header("Accept", type);
    }

    /**
     * Unlike accept, the content type is not put into headers; it reaches the request only through
     * setContentType in build.
     */
    public RestRequest<T> type(String type) {
        this.contentType = type;
        return this;
    }

    public RestRequest<T> body(Object body) {
        this.body = body;
        return this;
    }

    public RestRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Applied only when logtag is non-null; a null logtag makes build skip setLogtag, whatever
     * name holds.
     */
    public RestRequest<T> logtag(String logtag, String name) {
        this.logtag = logtag;
        this.logname = name;
        return this;
    }

    public RestRequest<T> timeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public RestRequest<T> retries(int retries) {
        this.retries = retries;
        return this;
    }

    /** Signs the request as it stands (URL, query parameters, body) with OAuth 1.0 HMAC-SHA256. */
    public RestRequest<T> sign(String httpVerb, String token, String tokenSecret, String consumerKey, String consumerSecret) {
        // A new consumer is made on each call, so keys and token are not kept between calls to
        // sign.
        MovLoginOAuthConsumer consumer = new MovLoginOAuthConsumer(consumerKey, consumerSecret);
        consumer.setMessageSigner(new MovHmacSha256MessageSigner());
        consumer.setTokenWithSecret(token, tokenSecret);
        try {
            consumer.sign(new MovOauthRequestAdaptor(this, httpVerb));
        } catch (OAuthException e) {
            // A signing failure is only logged, and the builder is returned as it is, so the chain
            // goes on.
            SpmLogger.LOGString_Error(TAG, "sign failed: " + e);
        }
        return this;
    }

    /** Sends the JSON web token as the bearer of the request. */
    public RestRequest<T> signJWT(String jwt) {
        // Goes through header, so it replaces any Authorization value already in the map.
        return header("Authorization", "Bearer " + jwt);
    }

    public String getUrl() {
        if (queryParams.isEmpty()) {
            // With no parameters the stored URL is returned exactly as given, so a URL never set
            // stays null here.
            return url;
        }
        // Uri.Builder percent-encodes each name and value and adds them after any query already in
        // the URL, e.g. path "/x?a=1" with queryParam("b", "c d") yields "/x?a=1&b=c%20d".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    public String getFirstHeader(String name) {
        // Exact-key map lookup: the name must match the case used when the header was set, and an
        // absent header gives null.
        return headers.get(name);
    }

    public String getContentType() {
        return contentType;
    }

    /** The body as the text that is sent. */
    public String getBodyParamsEncoded() {
        // A null body gives empty text; any other body gives its toString, so it must render
        // itself as the wanted text.
        return body == null ? "" : body.toString();
    }

    public JsonVolleyRequest<T> get(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return build(Request.Method.GET, listener, errorListener);
    }

    public JsonVolleyRequest<T> post(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return build(Request.Method.POST, listener, errorListener);
    }

    public JsonVolleyRequest<T> delete(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return build(Request.Method.DELETE, listener, errorListener);
    }

    private JsonVolleyRequest<T> build(int method, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Each call builds a new request from the current state, so one builder can produce
        // several requests.
        JsonVolleyRequest<T> request = new JsonVolleyRequest<>(method, getUrl(), cls, false,
                headers.isEmpty() ? null : headers, null, listener, errorListener);
        request.setBody(body);
        request.setContentType(contentType);
        request.setTag(tag);
        if (logtag != null) {
            request.setLogtag(logtag, logname);
        }
        // Volley's time-out grows by the multiplier on each retry; e.g. timeout(5000) and
        // retries(2) give attempts of 5000, 10000 and 20000 ms under the default multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }
}
