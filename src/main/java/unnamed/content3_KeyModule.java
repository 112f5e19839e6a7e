package unnamed;

/**
 * Marks view model content3 as a Hilt view model in the key set.
 */
public final class content3_KeyModule {
  private content3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
