package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.SlingBaseData;

public class SlingLoginParams implements SlingBaseData {
	
	/**
	 * Defaults to the sling account code, 0. The type is kept as the raw int value, not the enum.
	 */
	private int _type = ELoginType.ELoginSlingAccount.getValue();
	private String _userName;
	private String _password;
	
	/**
	 * @return the _password
	 */
	public String get_password() {
		return _password;
	}

	/**
	 * @return the _type
	 */
	public int get_type() {
		return _type;
	}

	/**
	 * @return the _userName
	 */
	public String get_userName() {
		return _userName;
	}
	
	/**
	 * @param password the _password to set
	 */
	public void set_password(String password) {
		this._password = password;
	}

	/**
	 * @param type the _type to set
	 */
	public void set_type(int type) {
		this._type = type;
	}
	
	/**
	 * @param userName the _userName to set
	 */
	public void set_userName(String userName) {
		this._userName = userName;
	}

	/* (non-Javadoc)
	 * @see com.renvito.slingPlayer.slingClient.SlingBaseData#getBaseType()
	 */
	@Override
	public ESlingDataType getBaseType() {
		return null;
	}
	
	/**
	 * Each constant carries the fixed numeric code that getValue returns and _type stores.
	 */
	public enum ELoginType
	{
		ELoginSlingAccount(0),
		ELoginDishAccount(1),
		ELoginMovAccount(2);
	    
		;
		
		int value;
		
		ELoginType(int value)
	    {
	        this.value = value;
	    }
	    
	    /**
	     * @return the value
	     */
	    public int getValue() {
	        return value;
	    }
	}

}
