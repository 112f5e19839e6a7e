/*
 * Declares get/set pairs for a box's finder, product and receiver ids and password, plus an
 * encrypted-password getter.
 */
package com.renvito.slingPlayer.slingClient;

public interface SlingBoxIdentityParams {

	void setFinderId(String aFinder);

	void setProductId(String aProduct);

	void setPassword(String aPassword);

	void setReceiverID(String aReceiver);

	String getFinderId();

	String getPassword();

	String getEncryptedPassword();

	String getProductId();

	String getReceiverID();
}
