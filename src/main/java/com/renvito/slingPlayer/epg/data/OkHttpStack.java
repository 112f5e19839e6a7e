package com.renvito.slingPlayer.epg.data;

import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.AuthFailureError;

/**
 * OkHttpStack is layer of networking using OkHttpClient.
 * The HTTP requests will be executed with OkHttpClient.
 */
public class OkHttpStack extends HurlStack {
    /* max concurrent requests, in total and per host, of the dispatcher
       and the connection pool size */
    private static int numThreads = 4;

    /**
     * createRequestBody: create/parse input body to request body.
     *
     * @param r Request
     * @throws AuthFailureError
     * @return RequestBody created
     */
    private static RequestBody createRequestBody(Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) {
            return null;
        }

        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * Takes the OkHttp response headers and converts them to a
     * list of headers.
     *
     * @param responseHeaders Response headers
     * @return List of headers.
     */
    private List<Header> mapHeaders(Headers responseHeaders) {
        List<Header> headers = new ArrayList<Header>();
        int responseHeadersSize = responseHeaders.size();

        for (int index = 0; index < responseHeadersSize; index++) {
            String headerName = responseHeaders.name(index);
            String headerValue = responseHeaders.value(index);

            if (headerName != null) {
                Header h = new Header(headerName, headerValue);
                headers.add(h);
            }
        }

        return headers;
    }

    /**
     * setConnectionParametersForRequest: JSON body can be embedded in body. Parse and add to request.
     *
     * @param okRequestBuilder RequestBuilder
     * @param r Request
     * @throws AuthFailureError
     */
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder okRequestBuilder, Request<?> r) throws AuthFailureError {
        switch (r.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // OkHttpClient determines GET vs. POST by whether you provide a request body.
                byte[] postBody = r.getBody();
                if (postBody != null) {
                    okRequestBuilder.post(RequestBody.create(MediaType.parse(r.getBodyContentType()), postBody));
                }

                break;
            case Request.Method.GET:
                okRequestBuilder.get();
                break;
            case Request.Method.POST:
                RequestBody requestBody = createRequestBody(r);
                if (requestBody == null) {
                    // empty body POST requests
                    requestBody = RequestBody.create(null, new byte[0]);
                }
                okRequestBuilder.post(requestBody);
                break;
            case Request.Method.PUT:
                RequestBody putBody = createRequestBody(r);
                okRequestBuilder.put(putBody != null ? putBody : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.DELETE:
                okRequestBuilder.delete(createRequestBody(r));
                break;
            case Request.Method.HEAD:
                okRequestBuilder.head();
                break;
            case Request.Method.OPTIONS:
                okRequestBuilder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                okRequestBuilder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                RequestBody patchBody = createRequestBody(r);
                okRequestBuilder.patch(patchBody != null ? patchBody : RequestBody.create(null, new byte[0]));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Execute and return data for the request after processing the additional
     * headers info. This will be called automatically for each request being serviced by the queue.
     *
     * @param request Request
     * @param additionalHeaders add'l info for auth etc.
     * @return An {@link HttpResponse} containing headers and body.
     */
    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(numThreads);
        dispatcher.setMaxRequestsPerHost(numThreads);
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectionPool(new ConnectionPool(numThreads, 5 * 60 * 1000, TimeUnit.MILLISECONDS));
        InputStream content = null;
        int contentLength = 0;

        // Disable the OkHttp response cache.
        okClientBuilder.cache(null);

        // Set the connect, read and write timeouts in milliseconds.
        int timeoutMs = request.getTimeoutMs();
        okClientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        // create okHttpRequest for executing
        okhttp3.Request.Builder okRequestBuilder = new okhttp3.Request.Builder();
        okRequestBuilder.url(request.getUrl());

        // Set the additional headers info in request.
        Map<String, String> headers = request.getHeaders();
        for (String name : headers.keySet()) {
            okRequestBuilder.addHeader(name, headers.get(name));
        }
        for (String name : additionalHeaders.keySet()) {
            okRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        // process request body if JSON body is embedded
        setConnectionParametersForRequest(okRequestBuilder, request);

        Response okResponse = okClientBuilder.build().newCall(okRequestBuilder.build()).execute();
        int responseCode = okResponse.code();
        ResponseBody responseBody = okResponse.body();
        if (responseBody != null) {
            content = responseBody.byteStream();
            contentLength = (int)responseBody.contentLength();
        }
        List<Header> responseHeaders = mapHeaders(okResponse.headers());

        return new HttpResponse(responseCode, responseHeaders, contentLength, content);
    }
}
