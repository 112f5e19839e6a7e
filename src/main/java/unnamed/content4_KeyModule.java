package unnamed;

/**
 * Marks view model content4 as a Hilt view model in the key set.
 */
public final class content4_KeyModule {
  private content4_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
