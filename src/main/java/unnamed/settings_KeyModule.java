package unnamed;

/**
 * Marks view model settings as a Hilt view model in the key set.
 */
public final class settings_KeyModule {
  private settings_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
