package com.renvito.slingPlayer.slingClient;

/**
 * An interface to provide connection information by implementing the getXXX() methods:
 *  1: Sling IP or sticker name, either one will be set in getIp().
 *  2: Port.
 *  3: Whether the connection is over LAN.
 *  4: Player session id.
 *  5: Connection type.
 *  6: Sling mac address.
 *  7: Firmware version, e.g. 1.2.3.4.
 *  8: Hardware version, e.g. 1.
 *  9: DVRCapable - true if connected to DVR capable Sling.
 *  10: Product id.
 *  11: Finder id.
 *  12: User name.
 *  13: Password.
 */
public interface ConnectionInfo {
    /**
     * Return true if connecting over LAN.
     */
    boolean isLan();
    /**
     * Return Sling IP or sticker name, either one will be returned depending on the context.
     */
    String getIp();
    /**
     * Return the port.
     */
    int getPort();
    /**
     * Return player session id.
     */
    int getPlayerSessionId();
    /**
     * Return connection type.
     */
    int getConnectionType();
    /**
     * Return sling/sticker hardware address.
     */
    String getMacAddress();
    /**
     * Return firmware version, e.g. 1.2.3.4.
     */
    String getFirmwareVersion();
    /**
     * Return hardware version, e.g. 1.
     */
    String getHardwareVersion();
    /**
     * Return true if connected to DVR capable Sling.
     */
    boolean isDvrCapable();
    /**
     * Return the product id.
     */
    int getProductId();
    /**
     * Returns the Finder ID.
     */
    String getFinderId();
    /**
     * Return the user name to connect to Sling.
     */
    String getUser();
    /**
     * Return the password to connect to Sling.
     */
    String getPassword();
}
