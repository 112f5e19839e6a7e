package unnamed;

/**
 * Marks view model program as a Hilt view model in the key set.
 */
public final class program_KeyModule {
  private program_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
