package unnamed;

/**
 * Marks view model sq6 as a Hilt view model in the key set.
 */
public final class sq6_KeyModule {
  private sq6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
