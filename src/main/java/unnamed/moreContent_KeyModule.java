package unnamed;

/**
 * Marks view model moreContent as a Hilt view model in the key set.
 */
public final class moreContent_KeyModule {
  private moreContent_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
