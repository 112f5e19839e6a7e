package unnamed;

/**
 * Marks view model dai as a Hilt view model in the key set.
 */
public final class dai_KeyModule {
  private dai_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
