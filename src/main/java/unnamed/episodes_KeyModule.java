package unnamed;

/**
 * Marks view model episodes as a Hilt view model in the key set.
 */
public final class episodes_KeyModule {
  private episodes_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
