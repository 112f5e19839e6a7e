package unnamed;

/**
 * Marks view model yn3 as a Hilt view model in the key set.
 */
public final class yn3_KeyModule {
  private yn3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
