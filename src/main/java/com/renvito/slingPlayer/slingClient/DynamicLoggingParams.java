package com.renvito.slingPlayer.slingClient;

import java.io.Serializable;

/**This class define the configurable parameters of the SDK logging.
 */
public final class DynamicLoggingParams implements Serializable {
    /**
     * Fields have no defaults beyond Java's: disabled, zero level, mask, destination and port, and
     * a null IP, unless set. No value is checked for range.
     */
    private boolean logEnabled;
    private int logLevel;
    private long logScopeMask;
    private int logDestination;
    private int logNetworkPort;
    private String logNetworkIp;

    /**
     * Leaves every field at its Java default, so logging starts disabled until a setter is called.
     */
    public DynamicLoggingParams() {
       
    }
    /**This is the builder for DynamicLoggingParams class.
    */
    public static final class Builder {
        /**
         * Only the enabled flag is required here. The other builder fields stay zero or null until
         * their setters are called.
         */
        public Builder(boolean aEnabled) {
            logEnabled = aEnabled;
        }
        private boolean logEnabled; 
        private int logLevel;       
        private long logScopeMask;  
        private int logDestination; 
        private int logNetworkPort; 
        private String logNetworkIp;
       /** @return whether logging is enabled or not.
        */
        public final boolean getLogEnabled() {
            return logEnabled;
        }
       /** Sets the verbose level of the logging statements.
        */
        public final void setLevel(int aLogLevel) {
            logLevel = aLogLevel;
        }
       /** Sets the preference for the logging destinations; e.g., file, console, network.
        */
        public final void setLogDestination(int aLogDestination) {
            logDestination = aLogDestination;
        }
       /** set the flag to enable/disable logging.
        */
        public final void setLogEnabled(boolean aEnabled) {
            logEnabled = aEnabled;
        }
       /** Sets the IP address of the network where the logging statements can be written.
        */
        public final void setNetworkIp(String aLogNetworkIp) { 
            logNetworkIp = aLogNetworkIp;
        }   
       /** Sets the network port of the IP address where the logging statements can be written.
        */
        public final void setNetworkPort(int aPort) {
            logNetworkPort = aPort;
        }
       /** Sets the pieces of the SDK code that will be turned on for logging.
        */
        public final void setScopeMask(long aMask) {
            logScopeMask = aMask;
        }
       /** @return the newly created DynamicLoggingParams for the values set in the builder.
        */
       public final DynamicLoggingParams build() {
                // Copies the builder's current values into a new object, so later builder calls do
                // not affect it. The builder can be reused to build more instances.
                return new DynamicLoggingParams(logEnabled, logLevel, logScopeMask, logDestination, logNetworkPort, logNetworkIp);
            }
        }
    
    /**
     * Stores the arguments as given. A null IP is kept as null.
     */
    public DynamicLoggingParams(boolean aEnabled, int aLevel, long aScopeMask, int aDestination, int aPort, String aIp) {
        logEnabled = aEnabled;
        logLevel = aLevel;
        logScopeMask = aScopeMask;
        logDestination = aDestination;
        logNetworkPort = aPort;
        logNetworkIp = aIp;
    }
        
    /** @return the verbose level of the logging statements.
     */
    public final int getLevel() {
        return logLevel;
    }
        
    /** @return the preference for the logging destinations; e.g., file, console, network.
     */
    public final int getLogDestination() {
        return logDestination;
    }
       
    /** @return whether logging is enabled or not.
     */
    public final boolean getLogEnabled() {
        return logEnabled;
    }
      
    /** @return the IP address of the network where the logging statements can be written.
     */
    public final String getNetworkIp() {
        return logNetworkIp;
    }
        
    /** @return the network port of the IP address where the logging statements can be written.
     */
    public final int getNetworkPort() {
        return logNetworkPort;
    }
        
    /** @return the pieces of the SDK code that will be turned on for logging.
     */
    public final long getScopeMask() {
        return logScopeMask;
    }
    
    /** @return whether logging is enabled or not.
     */
    public final boolean isLogEnabled() {
        // Returns the same field as getLogEnabled.
        return logEnabled;
    }
        
    /** Sets the verbose level of the logging statements.
     */
    public final void setLevel(int aValue) {
        logLevel = aValue;
    }
        
    /** Sets the preference for the logging destinations; e.g., file, console, network.
     */
    public final void setLogDestination(int aValue) {
        logDestination = aValue;
    }
    
    /** set the flag to enable/disable logging.
     */
    public final void setLogEnable(boolean aValue) {
        // Sets the same field as setLogEnabled, so either setter may be used.
        logEnabled = aValue;
    }
       
    /** set the flag to enable/disable logging.
     */
    public final void setLogEnabled(boolean aValue) {
        logEnabled = aValue;
    }
        
    /** Sets the IP address of the network where the logging statements can be written.
     */
    public final void setNetworkIp(String aValue) {
        logNetworkIp = aValue;
    }
    
    /** Sets the network port of the IP address where the logging statements can be written.
     */
    public final void setNetworkPort(int aValue) {
        logNetworkPort = aValue;
    }
        
    /** Sets the pieces of the SDK code that will be turned on for logging.
     */
    public final void setScopeMask(long aValue) {
        logScopeMask = aValue;
    }

}
