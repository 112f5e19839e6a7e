package unnamed;

/**
 * Marks view model j55 as a Hilt view model in the key set.
 */
public final class j55_KeyModule {
  private j55_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
