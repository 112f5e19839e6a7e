package unnamed;

/**
 * Marks view model t64 as a Hilt view model in the key set.
 */
public final class t64_KeyModule {
  private t64_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
