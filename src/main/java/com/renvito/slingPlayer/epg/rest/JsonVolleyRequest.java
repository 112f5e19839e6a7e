/*
 * A Volley request that turns the response body into the type given by cls: JSONObject, JSONArray,
 * a JSONDataLoader, a LoganSquare model or list, or otherwise plain text. The order is fixed: the
 * header processor sees the raw headers first, then the body is parsed, then the result processor
 * may replace it, and only then is the cache entry built. The cache entry comes from
 * CustomHttpHeaderParser. Its expiries are replaced by a configured number of hours for the
 * channel and program tags. For outgoing requests, the body is serialized according to its runtime
 * type.
 */
package com.renvito.slingPlayer.epg.rest;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.bluelinelabs.logansquare.LoganSquare;
import com.renvito.slingPlayer.epg.model.FranchiseRecordingRule;
import com.renvito.slingPlayer.epg.model.SlingProgram;
import com.renvito.slingPlayer.epg.model.SlingProgramResponseList;
import com.renvito.slingPlayer.slingClient.SlingClientExtended;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmSac.SpmSac;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;

public class JsonVolleyRequest<T> extends com.android.volley.Request<T> {

    public static interface ResponseProcessor<T> {
        /**
         * Receives the parsed value and returns what is delivered. It also runs when the body was
         * empty and the value is null.
         */
        T process(T result);
    }

    public static interface ResponseHeaderProcessor {
        /**
         * Called before parsing with the request tag cast to String and the raw response headers.
         */
        void process(String requestTag, Map<String,String> headers);
    }

    private static final String TAG = "JsonVolleyRequest";
	private final Response.Listener<T> listener;
	/**
	 * Selects the parse branch in parseNetworkResponse. A null value or String.class means plain
	 * text.
	 */
	private final Class cls;
    private final Map<String, String> headers;
    /**
     * Only used on the LoganSquare branch. When true, the result is a List of cls, so T must be a
     * list type.
     */
    private boolean isList;
    /**
     * Returned by getParams, which Volley's default getBody encodes only when body is null.
     */
    private Map<String, String> bodyParams;
    private Object body = null;
    private String contentType = null;
    private ResponseProcessor<T> processor;
    private ResponseHeaderProcessor headerProcessor;
    /**
     * When set, the raw response is passed to the network logger under this tag and the name in
     * logname.
     */
    private String logtag = null;
    private String logname = null;
    private Priority priority;

    static {
        // Runs once when the class loads, so every LoganSquare parse and serialize here already
        // knows the DateTime and Mode converters.
        LoganSquare.registerTypeConverter(DateTime.class, new DateTimeTypeConverter());
        LoganSquare.registerTypeConverter(FranchiseRecordingRule.Mode.class, new FranchiseRecordingRule.FranchiseRecordingModeConverter());
    }

	public JsonVolleyRequest(int method,String url, Class cls, boolean isList, Map<String, String> headers,Priority priority,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.cls = cls;
        this.headers = headers;
		this.listener = listener;
        this.priority = priority;
        this.isList = isList;
	}

    private static String createStringResponse(NetworkResponse networkResponse) throws UnsupportedEncodingException {
        SpmLogger.LOGString(TAG, "robin: createStringResponse");
        // Decodes the bytes with the charset Volley reads from the response headers.
        return new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
    }

	@SuppressWarnings("unchecked")
    @Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
        SpmLogger.LOGString(TAG, "robin: parseNetworkResponse");

        Response<T> retValue = null;
		try {
			if (logtag != null) {
				com.renvito.slingPlayer.slingClient.Utils.logNetworkResponse(logtag, logname, response);
			}
            SpmLogger.LOGString(TAG, "robin: parseNetworkResponse, response: " + response);
            if (headerProcessor != null) {
                headerProcessor.process((String)getTag(), response.headers);
            }

            T parsed = null;
            // A missing or empty body skips parsing. The request still succeeds, with a null
            // result.
            if (response.data != null && response.data.length != 0) {
                if ((cls != null) && (cls != String.class)) {
                    if (cls == JSONObject.class) {
                        parsed = (T)(new JSONObject(createStringResponse(response)));
                    }
                    else if (cls == JSONArray.class) {
                        parsed = (T)(new JSONArray(createStringResponse(response)));
                    }
                    else if (JSONDataLoader.class.isAssignableFrom(cls)) {
                        // Needs an accessible no-arg constructor. Failures here surface as
                        // InstantiationException or IllegalAccessException and become ParseError.
                        parsed = (T)cls.newInstance();
                        ((JSONDataLoader)parsed).load(createStringResponse(response));
                    }

                    else {
                        ByteArrayInputStream in = new ByteArrayInputStream(response.data);
                        parsed = (isList ? (T)LoganSquare.parseList(in, cls) : (T)LoganSquare.parse(in, cls));
                    }
                }
                else {
                    parsed = (T)createStringResponse(response);
                }
            }
			
			if (processor != null) {
				parsed = processor.process(parsed);
			}

            // Null when the response forbade caching. The TTL override below then does nothing.
            Cache.Entry entry = CustomHttpHeaderParser.parseCacheHeaders(response);

            Object tag =  getTag();
            long now =  System.currentTimeMillis();
            if (tag != null) {
                String changedTag = null;
                // Only String tags take part in the TTL override.
                if (getTag() instanceof String)
                    changedTag = (String)tag;
                if (changedTag != null) {

                    SpmSac sac = SlingClientExtended.createSlingClientLogin().getSpmSac();
                    String util = "support";
                    String fetch = "program-fetch";
                    String key = null;
                    String value = null;

                    // "ChannelsMove" must match exactly, while any tag containing "ProgramsMove"
                    // matches. For example, "ProgramsMove_42" uses program-caching-time.
                    if (changedTag.equals("ChannelsMove")) {
                        key = "channel-caching-time";
                    } else if (changedTag.contains("ProgramsMove")) {
                        key = "program-caching-time";
                    }

                    if (key != null)
                        value = sac.getConfigParam(util, fetch, key);
                    if (value != null && entry != null) {
                        // caching time is configured in hours
                        int offset = Integer.parseInt(value);

                        SpmLogger.LOGString(TAG, "robin: parseNetworkResponse, result: " + parsed);

                        if (parsed != null && parsed instanceof SlingProgram.ResponseList) {

                            Object obj = parsed;
                            SlingProgram.ResponseList resp = (SlingProgram.ResponseList) obj;
                            SlingProgramResponseList unboxedResponseList = resp.responseList;

                            // An empty or missing program list forces an offset of 0, so the entry
                            // expires at once and the next request fetches again.
                            if (unboxedResponseList == null ||  unboxedResponseList.getProgramResponseInfoList() == null || resp.responseList.getProgramResponseInfoList().size() == 0)
                                offset = 0;
                            SpmLogger.LOGString(TAG, "robin: parseNetworkResponse, responseList is empty");

                        }
                        // Soft and hard TTL are made equal, so no stale window remains. The long
                        // constant keeps the multiply from overflowing int.
                        entry.softTtl = entry.ttl = (now + offset * 3600000L);
                    }
                }
            }

            // Swallows any failure while formatting the log line, such as a null entry, so logging
            // cannot turn a good parse into an error.
            try {
                SpmLogger.LOGString(TAG, "robin: parseNetworkResponse, Tag: " + getTag() + ", now: " + new DateTime(now, DateTimeZone.UTC).toString() +
                ", softTtl: " + entry.softTtl + " : " + new DateTime(entry.softTtl, DateTimeZone.UTC).toString() +
                " , ttl: " + entry.ttl + " : " + new DateTime(entry.ttl, DateTimeZone.UTC).toString());

            } catch (Throwable tr) {}
            // The entry goes with the result so Volley's cache uses the computed expiries.
            retValue = Response.success(parsed, entry);
			return retValue;


		} catch (UnsupportedEncodingException e) {
			// Each checked failure in decoding, JSON parsing, reflection or LoganSquare IO is
			// logged and returned as a ParseError.
			SpmLogger.LOGString_Exception(TAG, "error: %s", e);
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			SpmLogger.LOGString_Exception(TAG, "error: %s", e);
			return Response.error(new ParseError(e));
		} catch (InstantiationException e) {
			SpmLogger.LOGString_Exception(TAG, "error: %s", e);
			return Response.error(new ParseError(e));
		} catch (IllegalAccessException e) {
			SpmLogger.LOGString_Exception(TAG, "error: %s", e);
			return Response.error(new ParseError(e));
		} catch (IOException e) {
            SpmLogger.LOGString_Exception(TAG, "error: %s", e);
			return Response.error(new ParseError(e));
		}
	}

	@Override
	public void deliverResponse(T response) {
        SpmLogger.LOGString(TAG, "deliverResponse, tag: " + getTag());
        // Passes on the parsed value, which may be null for an empty body.
        listener.onResponse(response);
	}


    public void setBody(Object body) {
        this.body = body;
    }
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

	
	@Override
	public byte[] getBody() throws AuthFailureError {
		// Without an explicit body, Volley's default encodes getParams. Otherwise the runtime type
		// picks the encoding.
		if (body == null) return super.getBody();
		
		try {
			if (body instanceof String) {
				// Strings and JSON types are encoded with the platform default charset. Other
				// objects go through LoganSquare.
				return ((String)body).getBytes(Charset.defaultCharset());
			}
			if (body instanceof JSONObject) {
				JSONObject json = (JSONObject)body;
				return json.toString().getBytes(Charset.defaultCharset());
			}

			if (body instanceof JSONArray) {
				JSONArray jarray = (JSONArray)body;
				return jarray.toString().getBytes(Charset.defaultCharset());
			}
			
			if (body instanceof JSONDataLoader) {
				JSONDataLoader loader = (JSONDataLoader)body;
				return loader.toJSON().getBytes(Charset.defaultCharset());
			}
			
			ByteArrayOutputStream out = new ByteArrayOutputStream();
	        LoganSquare.serialize(body, out);
	        return out.toByteArray();
		} catch (Exception e) {
			// A serialization failure is logged and the method returns null.
			VolleyLog.e(e, "error in JsonVolleyRequest.getBody");
		}
		
		return null;
	}

	@Override
	public String getBodyContentType() {
		// Returns exactly what setContentType stored, with no default applied here.
		return contentType;
	}

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A supplied map replaces Volley's headers as a whole, without merging.
        return headers == null ? super.getHeaders() : headers;
    }
	
	public void setBodyParams(Map<String,String> params) {
		this.bodyParams = params;
	}
	
	@Override
	public Map<String, String> getParams() throws AuthFailureError {
		return bodyParams;
	}
	
	public JsonVolleyRequest<T> setResponseProcessor(ResponseProcessor<T> processor) {
		// Returns this, so configuration calls can be chained after the constructor.
		this.processor = processor;
		return this;
	}

    public JsonVolleyRequest<T> setResponseHeaderProcessor(ResponseHeaderProcessor headerProcessor) {
        this.headerProcessor = headerProcessor;
        return this;
    }

    @Override
    public Priority getPriority() {
        // A null priority falls back to Volley's own default.
        if (priority != null) {
            SpmLogger.LOGString_Message(TAG, "Returning priority: " + priority);
            return priority;
        }
        return super.getPriority();
    }

    public void setLogtag(String logtag, String title) {
		// The title is stored as logname and sent along with logtag.
		this.logtag = logtag;
		this.logname = title;
	}
}
