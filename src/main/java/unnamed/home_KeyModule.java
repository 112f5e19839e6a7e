package unnamed;

/**
 * Marks view model home as a Hilt view model in the key set.
 */
public final class home_KeyModule {
  private home_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
