package unnamed;

/**
 * Marks view model wg6 as a Hilt view model in the key set.
 */
public final class wg6_KeyModule {
  private wg6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
