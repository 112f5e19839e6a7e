package unnamed;

/**
 * Marks view model content2 as a Hilt view model in the key set.
 */
public final class content2_KeyModule {
  private content2_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
