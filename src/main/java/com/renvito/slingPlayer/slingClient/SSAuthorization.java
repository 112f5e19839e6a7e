package com.renvito.slingPlayer.slingClient;

import java.util.List;

/**
 * Holds the login credentials and session settings passed to the client. Setters store values as
 * given, with no checks.
 */
public class SSAuthorization implements AuthorizationParams {
	private String mOauthToken = null;
	private String mOauthTokenSecret = null;
	private String mUserGuid = null;
	private String consumerKey;
	private String consumerSecret;
	private String clientProduct;
	private String clientPlatform;
	private String cmwBaseUrl;
	/**
	 * Starts as unknown until a constructor or setDvrStatus supplies a value.
	 */
	private SlingSessionConstants.ESlingClientDvrStatus mDvrStatus = SlingSessionConstants.ESlingClientDvrStatus.ESlingClientDVRDUnknown;
	private String userEmail;
	private List<String> subscriptionPacks;
	private String jwt;
	private String cmsBaseUrl;
	private String billingZipcode;

	/**
	 * Leaves every string null, so isValid is false until the token, secret and guid are set.
	 */
	public SSAuthorization() {
	}

	@Override
	public String getBillingZipcode() {
		return this.billingZipcode;
	}

	public String getClientPlatform() {
		return this.clientPlatform;
	}

	public String getClientProduct() {
		return this.clientProduct;
	}

	public String getCmsBaseUrl() {
		return this.cmsBaseUrl;
	}

	public String getCmwBaseUrl() {
		return this.cmwBaseUrl;
	}

	public String getConsumerKey() {
		return this.consumerKey;
	}

	public String getConsumerSecret() {
		return this.consumerSecret;
	}

	/**
	 * Reads the same field as getDvrstatus. Both names return mDvrStatus.
	 */
	public SlingSessionConstants.ESlingClientDvrStatus getDvrStatus() {
		return this.mDvrStatus;
	}
	/**
	 * Getter for dvr status
	 *
	 * @return return mDvr status.
	 */
	@Override
	public SlingSessionConstants.ESlingClientDvrStatus getDvrstatus() {
		return this.mDvrStatus;
	}

	public String getJwt() {
		return this.jwt;
	}

	/**
	 * Getter for OAuth token.
	 *
	 * @return OAuth token string
	 */
	public String getOauthToken() {
		return this.mOauthToken;
	}

	/**
	 * Getter for OAuth token secret.
	 *
	 * @return OAuth token secret string
	 */
	public String getOauthTokenSecret() {
		return this.mOauthTokenSecret;
	}

	@Override
	public List<String> getSubscriptionpacks() {
		return this.subscriptionPacks;
	}

	@Override
	public String getUserEmail() {
		return this.userEmail;
	}

	/**
	 * Getter for user guid
	 *
	 * @return User guid string.
	 */
	@Override
	public String getUserGuid() {
		return this.mUserGuid;
	}

	@Override
	public boolean isValid() {
		// True only when the token, token secret and user guid are all non-null and non-empty.
		// Consumer key, URLs and the other fields are not checked. For example, an empty secret
		// makes this false.
		return this.mOauthToken != null && this.mOauthToken.length() != 0 && this.mOauthTokenSecret != null
				&& this.mOauthTokenSecret.length() != 0 && this.mUserGuid != null && this.mUserGuid.length() != 0;
	}

	@Override
	public void setBillingZipcode(String ver) {
		this.billingZipcode = ver;
	}

	@Override
	public void setClientPlatform(String ver) {
		this.clientPlatform = ver;
	}

	@Override
	public void setClientProduct(String ver) {
		this.clientProduct = ver;
	}

	@Override
	public void setCmsBaseUrl(String url) {
		this.cmsBaseUrl = url;
	}

	@Override
	public void setCmwBaseUrl(String url) {
		this.cmwBaseUrl = url;
	}

	@Override
	public void setConsumerKey(String key) {
		this.consumerKey = key;
	}

	@Override
	public void setConsumerSecret(String secret) {
		this.consumerSecret = secret;
	}

	/**
	 * Setter for dvr status
	 *
	 * @param status is dvr status
	 */
	@Override
	public void setDvrStatus(SlingSessionConstants.ESlingClientDvrStatus status) {
		// A null status is stored as is and replaces the unknown default.
		this.mDvrStatus = status;
	}

	@Override
	public void setJwt(String jwt) {
		this.jwt = jwt;
	}

	/**
	 * Setter for OAuth token.
	 *
	 * @param token OAuth token string
	 */
	@Override
	public void setOauthToken(String token) {
		this.mOauthToken = token;
	}

	/**
	 * Setter for OAuth token secret.
	 *
	 * @param secret OAuth secret string
	 */
	@Override
	public void setOauthTokenSecret(String secret) {
		this.mOauthTokenSecret = secret;
	}

	@Override
	public void setSubscriptionPacks(List<String> subscriptionPacks) {
		// Keeps the caller's list itself, so later changes to that list show through
		// getSubscriptionpacks.
		this.subscriptionPacks = subscriptionPacks;
	}

	@Override
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	/**
	 * Setter for user guid.
	 *
	 * @param guid User GUID string
	 */
	@Override
	public void setUserGuid(String guid) {
		this.mUserGuid = guid;
	}

	/**
	 * Constructor for the SSAuthorization object.
	 *
	 * @param oauthToken            OAuth token, which is obtained after successful
	 *                              login.
	 * @param oauthTokenSecret      OAuth token secret, which is obtained after
	 *                              successful login.
	 * @param userGuid              User guid, which is obtained after successful
	 *                              login.
	 * @param consumerKey           Consumer key used for the sling session
	 * @param consumerSecret        Consumer secret used for the session.
	 * @param clientProduct         Unique product identifier used for identifying
	 *                              the customer.
	 * @param clientPlatform        The platform of the client as Android/IOS.
	 * @param cmwBaseUrl            Backend url used for the session.
	 * @param dvrStatus             Enumeration ESlingClientDvrStatus type
	 */
	public SSAuthorization(String oauthToken, String oauthTokenSecret, String userGuid, String consumerKey,
			String consumerSecret, String clientProduct, String clientPlatform, String cmwBaseUrl,
			SlingSessionConstants.ESlingClientDvrStatus dvrStatus) {
		// This constructor leaves jwt, email, subscription packs, the CMS base URL and the billing
		// zipcode null.
		this.mOauthToken = oauthToken;
		this.mOauthTokenSecret = oauthTokenSecret;
		this.mUserGuid = userGuid;
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.clientProduct = clientProduct;
		this.clientPlatform = clientPlatform;
		this.cmwBaseUrl = cmwBaseUrl;
		this.mDvrStatus = dvrStatus;
	}

	/**
	 * Constructor for the SSAuthorization object.
	 *
	 * @param oauthToken       OAuth token, which is obtained after successful login.
	 * @param oauthTokenSecret OAuth token secret, which is obtained after
	 *                         successful login.
	 * @param userGuid         User guid, which is obtained after successful login.
	 * @param dvrStatus        Enumeration ESlingClientDvrStatus type
	 */

	public SSAuthorization(String oauthToken, String oauthTokenSecret, String userGuid,
			SlingSessionConstants.ESlingClientDvrStatus dvrStatus) {
		// Only the three login values and the DVR status are set. Consumer key and secret, client
		// product and platform, and both base URLs stay null until set.
		this.mOauthToken = oauthToken;
		this.mOauthTokenSecret = oauthTokenSecret;
		this.mUserGuid = userGuid;
		this.mDvrStatus = dvrStatus;
	}
}
