package unnamed;

/**
 * Marks view model e02 as a Hilt view model in the key set.
 */
public final class e02_KeyModule {
  private e02_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
