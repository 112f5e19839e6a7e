/*
 * Holds the viewer's location as plain strings: each GeoInfo setter stores its value unchanged,
 * and the matching getter returns it. No value is checked or converted, so null and empty strings
 * pass straight through.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.GeoInfo;

/** Where the viewer is, as the app sets it for the stream's analytics. */
public class GeoInfoImpl implements GeoInfo {
    /**
     * Every field stays null until its setter runs, and a getter called before that returns null.
     */
    private String ipAddress;
    private String ispInfo;
    private String city;
    private String region;
    private String country;
    private String zipcode;
    private String dma;
    /**
     * Latitude and longitude are kept as text, so no numeric range is enforced here.
     */
    private String latitude;
    private String longitude;

    @Override
    public void setIPAddress(String ipAddress) { this.ipAddress = ipAddress; }

    @Override
    public void setCity(String city) { this.city = city; }

    @Override
    public void setRegion(String region) { this.region = region; }

    @Override
    public void setCountry(String country) { this.country = country; }

    @Override
    public void setZipcode(String zipcode) { this.zipcode = zipcode; }

    @Override
    public void setLatitude(String latitude) { this.latitude = latitude; }

    @Override
    public void setLongitude(String longitude) { this.longitude = longitude; }

    @Override
    public void setISPInfo(String ispInfo) { this.ispInfo = ispInfo; }

    @Override
    public void setDma(String dma) { this.dma = dma; }

    public String getIPAddress() { return ipAddress; }

    public String getISPInfo() { return ispInfo; }

    public String getCity() { return city; }

    public String getRegion() { return region; }

    public String getCountry() { return country; }

    public String getZipcode() { return zipcode; }

    public String getDma() { return dma; }

    public String getLatitude() { return latitude; }

    public String getLongitude() { return longitude; }
}
