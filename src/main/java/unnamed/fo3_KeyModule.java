package unnamed;

/**
 * Marks view model fo3 as a Hilt view model in the key set.
 */
public final class fo3_KeyModule {
  private fo3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
