package unnamed;

/**
 * Marks view model d45 as a Hilt view model in the key set.
 */
public final class d45_KeyModule {
  private d45_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
