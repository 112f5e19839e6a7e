/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null, plus
 * a builder that sets them and builds a new instance; equality and hash use both fields.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NetworkConnectionInfo extends NetworkInfo2 {

  @Nullable public final NetworkType networkType;
  @Nullable public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(
      @Nullable NetworkType networkType, @Nullable MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  @Nullable
  public MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  @Nullable
  public NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NetworkInfo2 and compares through its getters, so another NetworkInfo2 subclass
    // with equal values compares equal from this side.
    if (o instanceof NetworkInfo2) {
      NetworkInfo2 that = (NetworkInfo2) o;
      return (this.networkType == null
              ? that.getNetworkType() == null
              : this.networkType.equals(that.getNetworkType()))
          && (this.mobileSubtype == null
              ? that.getMobileSubtype() == null
              : this.mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash, 0 for null, is folded in by multiplying by 1000003 and XOR-ing, so the
    // order of the fields affects the result.
    int h = 1;
    h *= 1000003;
    h ^= (networkType == null) ? 0 : networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType="
        + networkType
        + ", "
        + "mobileSubtype="
        + mobileSubtype
        + "}";
  }

  public static final class NetworkConnectionInfoBuilder extends NetworkInfoBuilder {
    /**
     * Both start null; build neither checks nor requires them and returns a new object on each
     * call.
     */
    public NetworkType networkType;
    public MobileSubtype mobileSubtype;

    @Override
    public NetworkInfoBuilder setNetworkType(@Nullable NetworkType networkType) {
      this.networkType = networkType;
      return this;
    }

    @Override
    public NetworkInfoBuilder setMobileSubtype(@Nullable MobileSubtype mobileSubtype) {
      this.mobileSubtype = mobileSubtype;
      return this;
    }

    @Override
    public NetworkInfo2 build() {
      return new NetworkConnectionInfo(networkType, mobileSubtype);
    }
  }
}
