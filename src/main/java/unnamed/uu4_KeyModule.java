package unnamed;

/**
 * Marks view model uu4 as a Hilt view model in the key set.
 */
public final class uu4_KeyModule {
  private uu4_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
