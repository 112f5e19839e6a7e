/*
 * Adapts a RestRequest to signpost's HttpRequest interface, so an OAuth consumer can read the
 * request's URL, verb, headers, content type and body and write its signing header back onto it.
 * The verb is fixed at construction. The URL can't be changed through the adaptor.
 */
package com.renvito.slingPlayer.epg.rest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;

import oauth.signpost.http.HttpRequest;

public class MovOauthRequestAdaptor implements HttpRequest {

	private RestRequest request;
	private String httpVerb;
	
	public MovOauthRequestAdaptor(RestRequest request) {
		this(request, null);
	}
	
	public MovOauthRequestAdaptor(RestRequest request, String httpVerb) {
		this.request = request;
		// With no verb given, a request that has a body is treated as POST and one without a body
		// as GET.
		if (httpVerb == null) {
			if (request.body != null) {
				httpVerb = "POST";
			} else {
				httpVerb = "GET";
			}
		}
		this.httpVerb = httpVerb;
	}

	@Override
	public Object unwrap() {
		return request;
	}

	@Override
	public String getMethod() {
		return httpVerb;
	}

	@Override
	public String getRequestUrl() {
		return request.getUrl();
	}

	@Override
	public void setRequestUrl(String url) {
		// Not modifiable
	}

	@Override
	public void setHeader(String name, String value) {
		// Headers set during signing go onto the wrapped request, so the request sent carries
		// them.
		request.header(name, value);
	}

	@Override
	public String getHeader(String name) {
		return request.getFirstHeader(name);
	}

	@Override
	public Map<String, String> getAllHeaders() {
		// The wrapped request's own header map is returned, not a copy.
		return request.headers;
	}

	@Override
	public InputStream getMessagePayload() throws IOException {
		// A fresh stream is built on each call from the encoded body parameters, using the
		// platform default charset.
		return new ByteArrayInputStream(request.getBodyParamsEncoded().getBytes(Charset.defaultCharset()));
	}

	@Override
	public String getContentType() {
		return request.getContentType();
	}

}
