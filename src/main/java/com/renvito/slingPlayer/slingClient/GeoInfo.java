package com.renvito.slingPlayer.slingClient;

/**
 * An interface which provide an interface to set the GEO information.
 */
public interface GeoInfo {
    /**
     * Set IP Address of the client.
     */
    void setIPAddress(String ipAddress);
    /**
     * Set city info for the client.
     */
    void setCity(String city);
    /**
     * Set region info for the client.
     */
    void setRegion(String region);
    /**
     * Set country info for the client.
     */
    void setCountry(String country);
    /**
     * Set zipcode info for the client.
     */
    void setZipcode(String zipcode);
    /**
     * Set latitude info for the client.
     */
    void setLatitude(String latitude);
    /**
     * Set longitude info for the client.
     */
    void setLongitude(String longitude);
    /**
     * Set ISPInfo info for the client.
     */
    void setISPInfo(String ispinfo);
    /**
     * Set DMA info for the client.
     */
    void setDma(String dma);
}
