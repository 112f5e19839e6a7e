/*
 * Holds a MAC address and a zip code behind the ConfiguredInfo interface; both start null and each
 * setter simply overwrites its field, so a getter returns null until its setter is called.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.ConfiguredInfo;

public class ConfiguredInfoImpl implements ConfiguredInfo {
    private String _macAddress = null;
    private String _zipCode = null;

    @Override
    public String getMacAddress() {
        return _macAddress;
    }

    @Override
    public String getZipCode() {
        return _zipCode;
    }

    @Override
    public void setMacAddress(String address) {
        _macAddress = address;
    }

    @Override
    public void setZipCode(String zipCode) {
        _zipCode = zipCode;
    }

}
