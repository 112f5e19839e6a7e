package unnamed;

/**
 * Marks view model k45 as a Hilt view model in the key set.
 */
public final class k45_KeyModule {
  private k45_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
