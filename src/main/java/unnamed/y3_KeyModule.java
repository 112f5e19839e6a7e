package unnamed;

/**
 * Marks view model y3 as a Hilt view model in the key set.
 */
public final class y3_KeyModule {
  private y3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
