package unnamed;

/**
 * Marks view model channels as a Hilt view model in the key set.
 */
public final class channels_KeyModule {
  private channels_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
