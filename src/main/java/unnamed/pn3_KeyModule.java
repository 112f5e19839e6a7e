package unnamed;

/**
 * Marks view model pn3 as a Hilt view model in the key set.
 */
public final class pn3_KeyModule {
  private pn3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
