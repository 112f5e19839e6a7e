package unnamed;

/**
 * Marks view model logo as a Hilt view model in the key set.
 */
public final class logo_KeyModule {
  private logo_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
