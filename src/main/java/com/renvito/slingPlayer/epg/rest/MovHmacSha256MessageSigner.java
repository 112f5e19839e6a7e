/*
 * Signs OAuth 1.0 requests for the signpost library using HMAC-SHA256. sign builds a key from the
 * percent-encoded consumer secret and token secret, runs HMAC over the UTF-8 bytes of the
 * signature base string built from the request and its parameters, and returns the result as
 * Base64. Crypto and charset exceptions are wrapped in OAuthMessageSignerException, so callers
 * catch one checked type.
 */
package com.renvito.slingPlayer.epg.rest;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import oauth.signpost.OAuth;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.http.HttpParameters;
import oauth.signpost.http.HttpRequest;
import oauth.signpost.signature.OAuthMessageSigner;
import oauth.signpost.signature.SignatureBaseString;

public class MovHmacSha256MessageSigner extends OAuthMessageSigner {

	private static final String MAC_NAME = "HmacSHA256";

	@Override
	public String getSignatureMethod() {
		// The name sent as the signature method has to name the same algorithm as MAC_NAME,
		// because the server recomputes the HMAC with the method it is told.
		return "HMAC-SHA256";
	}

	@Override
	public String sign(HttpRequest request, HttpParameters requestParameters)
			throws OAuthMessageSignerException {
		try {
			// The '&' separator is kept even when a secret is empty, so the key always has the
			// form consumer&token.
			String keyString = OAuth.percentEncode(getConsumerSecret()) + '&'
					+ OAuth.percentEncode(getTokenSecret());

			byte[] keyBytes = keyString.getBytes("UTF-8");

			SecretKeySpec key = new SecretKeySpec(keyBytes, MAC_NAME);

			Mac mac = Mac.getInstance(MAC_NAME);

			mac.init(key);

			// compute the hmac on input data bytes
			String text = new SignatureBaseString(request, requestParameters)
					.generate();
			OAuth.debugOut("SBS", text);

			byte[] signature = mac.doFinal(text.getBytes("UTF-8"));
			// trim strips whitespace, such as a trailing line break, from the encoded signature.
			return base64Encode(signature).trim();
		} catch (GeneralSecurityException e) {
			throw new OAuthMessageSignerException(e);
		} catch (UnsupportedEncodingException e) {
			throw new OAuthMessageSignerException(e);
		}
	}
}
