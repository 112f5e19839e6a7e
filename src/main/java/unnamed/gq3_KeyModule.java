package unnamed;

/**
 * Marks view model gq3 as a Hilt view model in the key set.
 */
public final class gq3_KeyModule {
  private gq3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
