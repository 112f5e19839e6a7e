package com.renvito.slingPlayer.Apollo;

/** This interface provides contract to listen to class events
 * when the account setup is in action
 *
 */
public interface SpmApolloSetupListener {
    /**
     * contract to listen to notifications when switch to video is initiated
     *
     */
    public interface SwitchToVideo {
        /**
         * 
         *@purpose: listen to notifications when switch to video is initiated
         *@param airTV String
         *@param isSetupSkipped boolean
         *@return void
         */
        public void onSwitchToVideo(String airTV, boolean isSetupSkipped);
    }

    /**
     * Listeners listen to notifications when account is created
     *
     */
    public interface AccountCreated {
        /**
         * 
         *@purpose:account created successfully
         *@param slingId String
         *@param slingPwd String
         *@return void
         */
        void onAccountCreated(String slingId, String slingPwd);
    }

    /**
     * listeners listen to event when configured boxinfo is obtained
     *
     */
    public interface SetConfiguredBoxInfo {
        
        /**
         * 
         *@purpose:Listeners listen to event when configured boxinfo is obtained 
         *@param boxinfo ConfiguredRoosterBoxInfo
         *@return void
         */
        void onConfiguredBoxInfo(ConfiguredRoosterBoxInfo boxinfo);
    }

    /**
     * listener lists to onSetupExited event when setup is exited
     */
    public interface SetupExited {
        
        /**
         * 
         *@purpose: listener lists to onSetupExited event when setup is exited
         *@return void
         */
        void onSetupExited();
    }
}
