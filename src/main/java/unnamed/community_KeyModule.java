package unnamed;

/**
 * Marks view model community as a Hilt view model in the key set.
 */
public final class community_KeyModule {
  private community_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
