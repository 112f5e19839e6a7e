package unnamed;

/** A tuner found on the local network by SDAVSource.discoverDevices(). */
public class LocalDeviceInfo {
    public String baseUrl;
    public int deviceId;
    public String storageId;
    public String auth;
    public String lineupUrl;
    public String storageUrl;
    public int ipv6ScopeId;
}
