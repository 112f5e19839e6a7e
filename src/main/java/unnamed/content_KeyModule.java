package unnamed;

/**
 * Marks view model content as a Hilt view model in the key set.
 */
public final class content_KeyModule {
  private content_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
