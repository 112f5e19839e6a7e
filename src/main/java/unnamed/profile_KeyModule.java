package unnamed;

/**
 * Marks view model profile as a Hilt view model in the key set.
 */
public final class profile_KeyModule {
  private profile_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
