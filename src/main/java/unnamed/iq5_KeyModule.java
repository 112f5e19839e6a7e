package unnamed;

/**
 * Marks view model iq5 as a Hilt view model in the key set.
 */
public final class iq5_KeyModule {
  private iq5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
