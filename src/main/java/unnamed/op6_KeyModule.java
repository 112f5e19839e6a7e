package unnamed;

/**
 * Marks view model op6 as a Hilt view model in the key set.
 */
public final class op6_KeyModule {
  private op6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
