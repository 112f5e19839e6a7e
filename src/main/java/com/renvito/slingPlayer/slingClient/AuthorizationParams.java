/*
 * Declares the values a client supplies for authorization query parameters. User GUID, email, DVR
 * status, billing zip code and subscription packs can be both read and written. The OAuth token
 * and secret, JWT, consumer key and secret, client product and platform, and the two base URLs can
 * only be set through this interface.
 */
package com.renvito.slingPlayer.slingClient;

import java.util.List;

/**
 * To support SPM client authorization query parameters 
 * @hide
 */
public interface AuthorizationParams
{
	public String getUserGuid();
	public void setUserGuid(String sUserGuid);
	public String getUserEmail();
	public void setUserEmail(String sUserEmail);
	public SlingSessionConstants.ESlingClientDvrStatus getDvrstatus();
	public void setDvrStatus(SlingSessionConstants.ESlingClientDvrStatus eDvrStatus);
	public String getBillingZipcode();
	public void setBillingZipcode(String sBillingZipcode);
	public List<String> getSubscriptionpacks();
	public void setSubscriptionPacks(List<String> listSubscriptionPacks);
	public void setOauthToken(String sOauth_token);
	public void setOauthTokenSecret(String sOauth_token_secret);
	public void setJwt(String sJwt);
	public void setConsumerKey(String sConsumer_key);
	public void setConsumerSecret(String sConsumer_secret);
	public void setClientProduct(String sClient_product);
	public void setClientPlatform(String sClient_platform);
	public void setCmwBaseUrl(String sCmw_base_url);
	public void setCmsBaseUrl(String sCms_base_url);
	
	public boolean isValid();
}
