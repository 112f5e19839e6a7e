package unnamed;

/**
 * Marks view model sportsHome as a Hilt view model in the key set.
 */
public final class sportsHome_KeyModule {
  private sportsHome_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
