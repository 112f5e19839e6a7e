package unnamed;

/**
 * Marks view model subscription4 as a Hilt view model in the key set.
 */
public final class subscription4_KeyModule {
  private subscription4_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
