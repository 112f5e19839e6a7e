package unnamed;

/**
 * Marks view model e23 as a Hilt view model in the key set.
 */
public final class e23_KeyModule {
  private e23_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
