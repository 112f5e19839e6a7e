/*
 * Parses the newline-separated analytics text from SpmAnalytics.JNIGetAnalyticsData into named
 * connection fields; SpmAnalytics.getConnectStatsInfo creates an instance and calls
 * populateConnectStats only when that text is non-null. Lines are routed by marker: lines
 * containing slingnet_cps_v2 go to populateCPSData and lines containing slingnet_connection_v2 go
 * to populateDisconnectData. Both split the line into &-separated key=value pairs and store the
 * values of keys they recognise. Fields never found stay null, and the getters return whatever
 * parsing left.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmConnectStatsInfo
{	
	private static final String _TAG = "SpmConnectStatsInfo";
	private String _outCome = null;
	private String _finderId = null;
	private String _sessionId = null;
	private String _timeTillPlay = null;
	private String _wanLan = null;
	private String	 _disconnectMethod= null;
	private String	_sb_session_id= null;
	private String	_health_check_status = null;
	private String _slingbox_wan_ip = null;
	private String _last_sparcs_reg = null;
	private String _relay_conn_time = null;
	private String _relay_conn_status = null;
	private String _tcp_conn_time = null;
	private String _tcp_conn_status = null;
	private String _interrun_time = null;
	private String _sequence_number = null;
	private String _client_id = null;
	private String _client_version = null;
	private String _playerInstanceId = null;
	private String _cps_error_ctx = null;
	private String _cps_error_code = null;
	private String _disconnect_error_ctx = null;
	private String _disconnect_error_code = null;
	
	
	/**
	 * Keys are recognised by String.hashCode alone, not by comparing text, and unrecognised keys
	 * are skipped; a key seen again in a later pair or line overwrites the earlier value.
	 */
	private void populateCPSData(String cpsLine) {
		
	    String[] params = cpsLine.split("&");	           
	    String[] keys = null;
		for(String param:params)
        {
            // The limit of -1 keeps trailing empty strings, so a pair like k= yields {k, ""} and
            // stores an empty value; for a value containing '=', as in k=x=y, only x is stored.
            keys = param.split("=", -1);
            if(keys[0] != null) {
            	
            	// keys are matched by the hash code of their name
            	switch(keys[0].hashCode()) {
                
	                case -1106507950:
	                	_outCome = keys[1];
	                	break;
	                
	                case 435568596:
	                	_finderId = keys[1];
	                	break;
	                	
	                case 1661853540:
	                	_sessionId = keys[1];
	                	break;
	                	
	                case -1315615860:
	                	_timeTillPlay = keys[1];
	                	break;
	                	
	                case 1120307646:
	                	_wanLan = keys[1];
	                	break;
	                
	                case -1161203884:
	                	_sb_session_id = keys[1];
	                	break;

	                case -700855284:
	                	_health_check_status = keys[1];
	                	break;

	                case -788786094:
	                	_slingbox_wan_ip = keys[1];
	                	break;
	
	                case -1794413988:
	                	_last_sparcs_reg = keys[1];
	                	break;
	
	                case -1907182638:
	                	_relay_conn_time = keys[1];
	                	break;
	
	                case 1129710519:
	                	_relay_conn_status = keys[1];
	                	break;
	
	                case -1248981726:
	                	_tcp_conn_time = keys[1];
	                	break;
	
	                case -1994372857:
	                	_tcp_conn_status = keys[1];
	                	break;
	
	                case 835451101:
	                	_interrun_time = keys[1];
	                	break;
	
	                case -1309190777:
	                	_sequence_number = keys[1];
	                	break;
	
	                case -1904089585:
	                	_client_id = keys[1];
	                	break;
	                	
	                case -1506231196:
	                	_client_version = keys[1];
	                	break;
	                	
					case -1460483929:
						_playerInstanceId = keys[1];
	                	break;   
					
					// The same two hash values also appear in populateDisconnectData; here they
					// fill the cps error fields and there the disconnect error fields, so the
					// line's marker decides where a value lands.
					case 329858928:
						_cps_error_ctx = keys[1];
						break;
					case 1635686852:
						_cps_error_code = keys[1];
						break;

	                	
		        }
            }
	    }     
		
	}
	
	

	/**
	 * Recognises three keys; the two it shares with populateCPSData are written to the disconnect
	 * error fields instead.
	 */
	private void populateDisconnectData(String disconnectLine) {
		
	    String[] params = disconnectLine.split("&");	           
	    String[] keys = null;
		for(String param:params)
        {
            keys = param.split("=", -1);
            if(keys[0] != null) {
            	
            	// keys are matched by the hash code of their name
            	switch(keys[0].hashCode()) {
                
	            
	                case -1684222492:
	                	_disconnectMethod = keys[1];
	                	break;
					
	                case 329858928:
						_disconnect_error_ctx = keys[1];
						break;
						
	                case 1635686852:
							_disconnect_error_code = keys[1];
							break;
	            	
		        }
            }
	    }     
		
	}

	
	/**
	 * Lines are split on \n only, so a trailing \r from CRLF text stays attached to the last value
	 * on each line.
	 */
	public void populateConnectStats (String line) {
	    
		String[] cpsEventLines = line.split("\n");
		SpmLogger.LOGString(_TAG, "size = " + cpsEventLines.length);
      
		for(String cpsEventLine:cpsEventLines)
		{	
			// The two checks are independent rather than else-if, so a line containing both
			// markers is parsed by both methods, and a line with neither is ignored.
			if(true == cpsEventLine.contains("slingnet_cps_v2"))
			{	
				populateCPSData(cpsEventLine);
			}
			
			if(true == cpsEventLine.contains("slingnet_connection_v2"))
			{	
				populateDisconnectData(cpsEventLine);
			}
		}
    }


	public String getClientId() {
		return _client_id;
	}
	
	public String getClientVersion() {
		return _client_version;
	}

	public String getCpsErrorCode() {
		return _cps_error_code;
	}

	public String getCpsErrorCtx() {
		return _cps_error_ctx;
	}

	public String getDisconnectCtx() {
		return _disconnect_error_ctx;
	}

	public String getDisconnectErrorCode() {
		return _disconnect_error_code;
	}
	
	public String getDisconnectedMethod() {
		return _disconnectMethod;
	}
	
	public String getFinderId() {
		return _finderId;
	}
	
	
	public String getHealthCheckStatus() {
		return _health_check_status;
	}
	
	
	public String getInterrun_time() {
		return _interrun_time;
	}

	public String getLastSparcsRegistered() {
		return _last_sparcs_reg;
	}
	
	public String getOutcome() {
		return _outCome;
	}
	
	public String getPlayerInstanceId() {
		return _playerInstanceId;
	}
	
	public String getRelayConnectionStatus() {
		return _relay_conn_status;
	}
	
	public String getRelayConnectionTime() {
		return _relay_conn_time;
	}
	
	public String getSBWanIp() {
		return _slingbox_wan_ip;
	}
	
	public String getSequence_number() {
		return _sequence_number;
	}
	
	/**
	 * getSessionID returns the sb session id field, while getSessionId below returns the separate
	 * session id field, so the two names differ only by letter case.
	 */
	public String getSessionID() {
		return _sb_session_id;
	}
	
	public String getSessionId() {
		return _sessionId;
	}
	public String getTcpConnectionStatus() {
		return _tcp_conn_status;
	}	
	
	
	public String getTcpConnectionTime() {
		return _tcp_conn_time;
	}	
	
	public String getTimeTillPlay() {
		return _timeTillPlay;
	}
	
	public String getWanLan() {
		return _wanLan;
	}
}
