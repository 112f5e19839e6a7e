package unnamed;

/**
 * Marks view model e90 as a Hilt view model in the key set.
 */
public final class e90_KeyModule {
  private e90_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
