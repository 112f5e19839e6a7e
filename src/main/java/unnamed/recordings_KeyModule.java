package unnamed;

/**
 * Marks view model recordings as a Hilt view model in the key set.
 */
public final class recordings_KeyModule {
  private recordings_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
