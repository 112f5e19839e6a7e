package unnamed;

/**
 * Marks view model player as a Hilt view model in the key set.
 */
public final class player_KeyModule {
  private player_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
