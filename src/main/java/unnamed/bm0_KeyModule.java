package unnamed;

/**
 * Marks view model bm0 as a Hilt view model in the key set.
 */
public final class bm0_KeyModule {
  private bm0_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
