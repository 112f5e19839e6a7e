package unnamed;

/**
 * Marks view model search as a Hilt view model in the key set.
 */
public final class search_KeyModule {
  private search_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
