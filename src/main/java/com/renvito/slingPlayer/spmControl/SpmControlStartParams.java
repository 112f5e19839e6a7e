/*
 * Groups the four inputs of a control start request: control props, stream settings, Slingbox
 * identity and target client info. Every part is null until its setter is called, and no setter
 * checks its argument, so a consumer must handle any part that is missing.
 */
package com.renvito.slingPlayer.spmControl;

public class SpmControlStartParams {

        /**
         * Holds the same props object the caller passed in, so later edits to it show through
         * here.
         */
        private SpmControlProps _controlprops = null;
        private SpmAbstractStreamSettings _streamSettings = null;
        private SpmSlingBoxIdentity _slingBoxIdentity = null;
        private SpmTargetClientInfo _targetClientInfo = null;


        public SpmControlProps getControlprops() {
                return _controlprops;
        }

        public SpmSlingBoxIdentity getSlingBoxIdentity() {
                return _slingBoxIdentity;
        }

        public SpmAbstractStreamSettings getStreamSettings() {
                return _streamSettings;
        }

        public SpmTargetClientInfo getTargetClientInfo() {
                return _targetClientInfo;
        }

        public void setControlprops(SpmControlProps controlprops) {
                _controlprops = controlprops;
        }

        public void setSlingBoxIdentity(SpmSlingBoxIdentity slingBoxIdentity) {
                _slingBoxIdentity = slingBoxIdentity;
        }

        public void setStreamSettings(SpmAbstractStreamSettings streamSettings) {
                _streamSettings = streamSettings;
        }

        public void setTargetClientInfo(SpmTargetClientInfo targetClientInfo) {
                _targetClientInfo = targetClientInfo;
        }

}
