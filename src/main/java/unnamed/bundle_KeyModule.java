package unnamed;

/**
 * Marks view model bundle as a Hilt view model in the key set.
 */
public final class bundle_KeyModule {
  private bundle_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
