package unnamed;

/**
 * Marks view model ir0 as a Hilt view model in the key set.
 */
public final class ir0_KeyModule {
  private ir0_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
