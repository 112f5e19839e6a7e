package unnamed;

/**
 * Marks view model nc5 as a Hilt view model in the key set.
 */
public final class nc5_KeyModule {
  private nc5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
