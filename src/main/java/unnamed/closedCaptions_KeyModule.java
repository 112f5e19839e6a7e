package unnamed;

/**
 * Marks view model closedCaptions as a Hilt view model in the key set.
 */
public final class closedCaptions_KeyModule {
  private closedCaptions_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
