package unnamed;

/**
 * Marks view model ue6 as a Hilt view model in the key set.
 */
public final class ue6_KeyModule {
  private ue6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
