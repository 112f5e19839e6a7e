package com.renvito.slingPlayer.slingClient;

/**
 * Mutable holder of connection details for one player. A new instance has zero for every int,
 * false for both flags and null for every string.
 */
class SSConnectionInfo implements ConnectionInfo {
	private int _connectionType;
	private boolean dvrCapable;
	private String _finderId;
	private String _fwVersion;
	private String _hwVersion;
	private String _ip;
	private boolean _isLan;
	private String _macAddress;
	private String _password;
	private int _playerSessionId;
	private int _port;
	private int _productId;
	private String _user;

	/**
	 * Fields are filled through setters afterward. Callers must set what they need before handing
	 * the object on.
	 */
	public SSConnectionInfo() {
	}

	/**
	 * Getter for connection type.
	 *
	 * @return connection type
	 *
	 */
	@Override
	public int getConnectionType() {
		// Nothing here limits or checks the int value. Its meaning is set by whoever assigns it.
		return this._connectionType;
	}

	/**
	 * Getter for finder id.
	 *
	 * @return finder id
	 */
	@Override
	public String getFinderId() {
		return this._finderId;
	}

	/**
	 * Getter for player's firmware version.
	 *
	 * @return player's firmware version
	 */
	@Override
	public String getFirmwareVersion() {
		return this._fwVersion;
	}

	/**
	 * Getter for player's hardware version.
	 *
	 * @return player's hardware version
	 */
	@Override
	public String getHardwareVersion() {
		return this._hwVersion;
	}

	/**
	 * Getter for internet protocol (IP) address.
	 *
	 * @return internet protocol (IP) address
	 */
	@Override
	public String getIp() {
		return this._ip;
	}

	/**
	 * Getter for media access control, network ID
	 *
	 * @return media access control, network ID
	 */
	@Override
	public String getMacAddress() {
		return this._macAddress;
	}

	/**
	 * Getter for session password
	 *
	 * @return session password
	 */
	@Override
	public String getPassword() {
		return this._password;
	}

	/**
	 * Getter for player's session playerid.
	 *
	 * @return player's session playerid
	 */
	@Override
	public int getPlayerSessionId() {
		return this._playerSessionId;
	}

	/**
	 * Getter for player's socket port.
	 *
	 * @return player's socket port
	 */
	@Override
	public int getPort() {
		// Zero until setPort runs. There is no range check, so values outside 0 to 65535 are kept
		// as given.
		return this._port;
	}

	/**
	 * Getter for player's product id.
	 *
	 * @return product id
	 */
	@Override
	public int getProductId() {
		return this._productId;
	}

	/**
	 * Getter for session username.
	 *
	 * @return username
	 */
	@Override
	public String getUser() {
		return this._user;
	}

	/**
	 * Getter for DVR capability.
	 *
	 * @return DVR capability's boolean value
	 */
	@Override
	public boolean isDvrCapable() {
		return this.dvrCapable;
	}

	/**
	 * Getter for LAN connection check.
	 *
	 * @return LAN connection boolean value
	 */
	@Override
	public boolean isLan() {
		return this._isLan;
	}

	/**
	 * Setter for Connection type
	 *
	 * @param connectiontype type of connection
	 */
	public void setConnectionType(int connectiontype) {
		// Stored unchecked; any int is accepted.
		this._connectionType = connectiontype;
	}

	/**
	 * Setter for DVR capable
	 *
	 * @param dvrCapable is the dvrcapable value
	 */
	public void setDvrCapable(boolean dvrCapable) {
		this.dvrCapable = dvrCapable;
	}

	/**
	 * Setter for finder id
	 *
	 * @param finderid is the id of the connection
	 */
	public void setFinderId(String finderid) {
		this._finderId = finderid;
	}

	/**
	 * Setter for firmware version
	 *
	 * @param firmwareVersion is the firmware version
	 */
	public void setFirmwareVersion(String firmwareVersion) {
		this._fwVersion = firmwareVersion;
	}

	/**
	 * Setter for hardware version
	 *
	 * @param hardwareVersion is the hardware version
	 */
	public void setHardwareVersion(String hardwareVersion) {
		this._hwVersion = hardwareVersion;
	}

	/**
	 * Setter for ip address
	 *
	 * @param ip is ipaddress for connection
	 */
	public void setIp(String ip) {
		this._ip = ip;
	}

	/**
	 * Setter for LAN State
	 *
	 * @param isLan whether the connection is over LAN
	 */
	public void setIsLan(boolean isLan) {
		// The setter is named setIsLan and the getter isLan; both use _isLan.
		this._isLan = isLan;
	}

	/**
	 * Setter for mac address
	 *
	 * @param mac is mac address for connection
	 */
	public void setMacAddress(String mac) {
		this._macAddress = mac;
	}

	/**
	 * Setter for password
	 *
	 * @param password is password for connection
	 */
	public void setPassword(String password) {
		this._password = password;
	}

	/**
	 * Setter for player session id
	 *
	 * @param connectionid is playersessionid for connection
	 */
	public void setPlayerSessionId(int connectionid) {
		// Stored into _playerSessionId despite the parameter name.
		this._playerSessionId = connectionid;
	}

	/**
	 * Setter for port
	 *
	 * @param port is port for connection
	 */
	public void setPort(int port) {
		this._port = port;
	}

	/**
	 * Setter for product id
	 *
	 * @param productId is the product id
	 */
	public void setProductId(int productId) {
		// Stored unchecked and zero until set.
		this._productId = productId;
	}

	/**
	 * Setter for username
	 *
	 * @param user is username for connection
	 */
	public void setUser(String user) {
		this._user = user;
	}
}
