/*
 * Mutable holder for the options that describe how a control session starts, such as the start
 * type, what to tune to (channel number or program URL), IR commands and functions, the input
 * index, the select and in-band UI flags, a content offset, the internet status and whether a WAN
 * start is allowed. It has no logic beyond defaults. Lists are stored and returned by reference,
 * so a caller that changes a list after setting it also changes these props.
 */
package com.renvito.slingPlayer.spmControl;

import java.util.ArrayList;

public class SpmControlProps {

        private SpmControlConstants.SpmControlStartType _startType = SpmControlConstants.SpmControlStartType.ESpmControlStartDefault ; /*Specifies the SPM control start type*/

        /**
         * Stays null until set, so readers must allow for no channel.
         */
        private String _channelNumber = null;

        private String _programURL;

        /**
         * Null by default rather than empty, so callers must check before iterating.
         */
        private ArrayList<Integer> _irCommands = null;

        private ArrayList<String> _irFunctions = null;

        /**
         * -1 is the default before any input is chosen.
         */
        private int _inputIndex = -1;

        private boolean _sendSelect = false;

        private boolean _useInBandUi = false;

        /**
         * An unset offset reads as 0, the Java default for an int field.
         */
        private int _contentOffset;

        /**
         * Starts as unknown until a caller reports the actual status.
         */
        private SpmControlConstants.SpmControlInternetStatusType _internetAvailable = SpmControlConstants.SpmControlInternetStatusType.ESpmControlInternetUnKnown;

        /**
         * WAN starts are allowed unless a caller turns them off.
         */
        private boolean _allowWan = true;

        public SpmControlConstants.SpmControlStartType getStartType() {
                return _startType;
        }

        public boolean isSendSelect() {
                return _sendSelect;
        }

        public String getProgramURL() {
                return _programURL;
        }

        public String getChannelNumber() {
                return _channelNumber;
        }

        public ArrayList<Integer> getIrCommands() {
                return _irCommands;
        }

        public ArrayList<String> getIrFunctions() {
                return _irFunctions;
        }

        public int getInputIndex() {
                return _inputIndex;
        }

        public boolean useInBandUi() {
                return _useInBandUi;
        }

        public int getContentOffset() {
                return _contentOffset;
        }

        public boolean isAllowWanStart() {
                return _allowWan;
        }

        public SpmControlConstants.SpmControlInternetStatusType getInternetAvailability() {
                return _internetAvailable;
        }

        public void setStartType(SpmControlConstants.SpmControlStartType spmStartType) {
                _startType = spmStartType;
        }

        public void setSendSelect(boolean sendSelect) {
                _sendSelect = sendSelect;
        }

        public void setProgramURL(String programURL) {
                _programURL = programURL;
        }

        public void setChannelNumber(String channelNumber) {
                _channelNumber = channelNumber;
        }

        /**
         * The caller's list itself is kept, not a copy.
         */
        public void setIrCommands(ArrayList<Integer> irCommands) {
                _irCommands = irCommands;
        }

        public void setIrFunctions(ArrayList<String> irFunctions) {
                _irFunctions = irFunctions;
        }

        public void setInputIndex(int inputIndex) {
                _inputIndex = inputIndex;
        }

        public void setUseInBandUi(boolean useInBandUi) {
                _useInBandUi = useInBandUi;
        }

        public void setContentOffset(int contentOffset) {
                _contentOffset = contentOffset;
        }

        public void setAllowWanStart(boolean allowWan) {
                _allowWan = allowWan;
        }

        public void setInternetAvailability(SpmControlConstants.SpmControlInternetStatusType internetAvailable) {
                _internetAvailable = internetAvailable;
        }

}
