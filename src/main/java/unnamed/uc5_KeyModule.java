package unnamed;

/**
 * Marks view model uc5 as a Hilt view model in the key set.
 */
public final class uc5_KeyModule {
  private uc5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
