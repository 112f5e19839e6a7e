/*
 * Callback contract for reporting errors, completed operations, refresh events, channel loads and
 * favorite counts through its five methods. Refresh modes carry explicit codes 0 to 6 read through
 * GetRefreshModeType, while error and operation codes rely on declaration order alone.
 */
package com.renvito.slingPlayer.spmSac;

public interface SpmSacDelegate
{
	enum eSERefreshModeType
	{
		E_SE_Offline_Mode_ConfigInitialize(0),
		E_SE_Offline_Mode_ConfigRefresh(1),
		E_SE_Offline_Mode_TicketIdRefresh(2), 
		E_SE_Offline_Mode_BoxListRefresh(3),
		E_SE_Offline_Mode_FavListRefresh(4), 
		E_SE_Offline_Mode_MasterListRefresh(5),
		E_SE_Offline_Mode_ConfigReInitRefresh(6);


		int m_RefreshModeType;

		private eSERefreshModeType( int a_RefreshModeType)
		{
			m_RefreshModeType = a_RefreshModeType;
		}

		public int GetRefreshModeType()
		{
			return m_RefreshModeType;
		}
	}

	/**
	 * No explicit codes, so any value exchanged as an int follows declaration order:
	 * ESpmSacSuccess is 0, and adding an entry mid-list renumbers every later one.
	 */
	enum SpmSacErrorCode {
		ESpmSacSuccess,
		ESpmSacFailed,
		ESpmSacInvalidAccount,
		ESpmSacAuthenticationFailed,
		ESpmSacBoxlistEmpty,
		ESpmSacBoxParamsUnprocessable,
		ESpmSacFavUpdateUnprocessable,
		ESpmSacServerBusy,
		ESpmSacServerNotAvailable,
		ESpmSacServerInternalError,
		ESpmSacServerReqNotAllowed,
		ESpmSacAppValidationFailedLogin
		
	}

	// Used to define SAC operation codes.
	enum SpmSacOpCode {
		
		ESacOpInit,
		ESacOpLogin,
		ESacOpLogout,
		ESacOpGetSACBoxList,
		ESacOpGetLANBoxList,
		ESacOpUpdateBoxAdd,
		ESacOpUpdateBoxEdit,
		ESacOpUpdateBoxDelete, 
		ESacOpSparcsResponse,
		ESacUpdateMemberProfile,
        ESacRegisterSession,
        ESacUpdateSession,
        ESacZeusLogout,
		ESacInAppPurchase
	};

	void OnSacError(SpmSacErrorCode a_Code);	
	void OnSacOperationComplete(SpmSacOpCode a_Code, SpmSacErrorCode a_SpmSacErrCode);
	void onRefreshEvent(eSERefreshModeType a_errtype);
	void onGetChannels(SpmSacErrorCode a_Code);
	void onFavoritesUpdated(long a_ChannelCount);

}
