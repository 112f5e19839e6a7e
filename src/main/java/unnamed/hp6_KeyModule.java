package unnamed;

/**
 * Marks view model hp6 as a Hilt view model in the key set.
 */
public final class hp6_KeyModule {
  private hp6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
