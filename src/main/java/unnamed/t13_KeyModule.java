package unnamed;

/**
 * Marks view model t13 as a Hilt view model in the key set.
 */
public final class t13_KeyModule {
  private t13_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
