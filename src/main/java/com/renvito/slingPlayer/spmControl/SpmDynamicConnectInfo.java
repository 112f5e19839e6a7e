package com.renvito.slingPlayer.spmControl;

/************************************************************** 
 * Class           :	SpmDynamicConnectInfo
 * Subsystem	   :	Sling Player Control
 **************************************************************/
 
public class SpmDynamicConnectInfo {
	
	/**
	 * Unknown until setConnectionType is called; nothing in this class derives it from _isLan.
	 */
	private SpmControlConstants.SpmControlConnectionType  _connectionType                = SpmControlConstants.SpmControlConnectionType.ESpmControlConnectionUnknown;
	
	private boolean                   _isLan                         = false;
	
	private String                    _peerIp                        = null;
	/**
	 * Ports are signed 16-bit, so a value above 32767 is stored negative. Read it with & 0xFFFF to
	 * get the port number.
	 */
	private short                     _peerPort                      = 0;
	
	private boolean                   _bClientBoxUnderSameSubnet     = false;
	/**
	 * The destination address and port are independent of the peer pair; setting one pair leaves
	 * the other unchanged.
	 */
	private String                    _destinationIp                 = null;
	private short                     _destinationPort               = 0;
	
	/**
	 * -1 means no session has been set yet.
	 */
	private int                       _sessionId                     = -1;
	
	/**
	 * Stays null until setClientWanIp is called, so callers must handle null from getClientWanIp.
	 */
	private String					  _clientWanIp						= null;
	/**
	 * @return the _clientWanIp
	 */
	public String getClientWanIp() {
		return _clientWanIp;
	}

	/**
	 * @return the _connectionType
	 */
	public SpmControlConstants.SpmControlConnectionType getConnectionType() {
		return _connectionType;
	}

	/**
	 * @return the _destinationIp
	 */
	public String getDestinationIp() {
		return _destinationIp;
	}

	/**
	 * @return the _destinationPort
	 */
	public short getDestinationPort() {
		return _destinationPort;
	}

	/**
	 * @return the _peerIp
	 */
	public String getPeerIp() {
		return _peerIp;
	}

	/**
	 * @return the _peerPort
	 */
	public short getPeerPort() {
		return _peerPort;
	}

	/**
	 * @return the _sessionId
	 */
	public int getSessionId() {
		return _sessionId;
	}

	/**
	 * @return the _bClientBoxUnderSameSubnet
	 */
	public boolean isClientBoxUnderSameSubnet() {
		return _bClientBoxUnderSameSubnet;
	}

	/**
	 * @return the _isLan
	 */
	public boolean isLan() {
		return _isLan;
	}

	/**
	 * @param clientBoxUnderSameSubnet the _bClientBoxUnderSameSubnet to set
	 */
	public void setClientBoxUnderSameSubnet(boolean clientBoxUnderSameSubnet) {
		this._bClientBoxUnderSameSubnet = clientBoxUnderSameSubnet;
	}

	/**
	 * @param clientWanIp the _clientWanIp to set
	 */
	public void setClientWanIp(String clientWanIp) {
		this._clientWanIp = clientWanIp;
	}

	/**
	 * @param connectionType the _connectionType to set
	 */
	public void setConnectionType(SpmControlConstants.SpmControlConnectionType connectionType) {
		this._connectionType = connectionType;
	}

	/**
	 * @param destinationIp the _destinationIp to set
	 */
	public void setDestinationIp(String destinationIp) {
		this._destinationIp = destinationIp;
	}

	/**
	 * @param destinationPort the _destinationPort to set
	 */
	public void setDestinationPort(short destinationPort) {
		this._destinationPort = destinationPort;
	}

	/**
	 * @param isLan the _isLan to set
	 */
	public void setLan(boolean isLan) {
		this._isLan = isLan;
	}

	/**
	 * @param peerIp the _peerIp to set
	 */
	public void setPeerIp(String peerIp) {
		this._peerIp = peerIp;
	}

	/**
	 * @param peerPort the _peerPort to set
	 */
	public void setPeerPort(short peerPort) {
		this._peerPort = peerPort;
	}

	/**
	 * @param sessionId the _sessionId to set
	 */
	public void setSessionId(int sessionId) {
		this._sessionId = sessionId;
	}
}
