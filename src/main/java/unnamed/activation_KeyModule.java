package unnamed;

/**
 * Marks view model activation as a Hilt view model in the key set.
 */
public final class activation_KeyModule {
  private activation_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
