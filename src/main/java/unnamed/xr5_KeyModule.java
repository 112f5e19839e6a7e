package unnamed;

/**
 * Marks view model xr5 as a Hilt view model in the key set.
 */
public final class xr5_KeyModule {
  private xr5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
