package unnamed;

/**
 * Marks view model tp0 as a Hilt view model in the key set.
 */
public final class tp0_KeyModule {
  private tp0_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
