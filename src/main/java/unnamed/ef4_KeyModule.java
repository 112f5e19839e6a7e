package unnamed;

/**
 * Marks view model ef4 as a Hilt view model in the key set.
 */
public final class ef4_KeyModule {
  private ef4_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
