package unnamed;

/**
 * Marks view model v55 as a Hilt view model in the key set.
 */
public final class v55_KeyModule {
  private v55_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
