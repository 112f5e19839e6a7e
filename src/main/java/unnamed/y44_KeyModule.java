package unnamed;

/**
 * Marks view model y44 as a Hilt view model in the key set.
 */
public final class y44_KeyModule {
  private y44_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
