package unnamed;

/**
 * Marks view model jq6 as a Hilt view model in the key set.
 */
public final class jq6_KeyModule {
  private jq6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
