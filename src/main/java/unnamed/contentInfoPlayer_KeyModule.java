package unnamed;

/**
 * Marks view model contentInfoPlayer as a Hilt view model in the key set.
 */
public final class contentInfoPlayer_KeyModule {
  private contentInfoPlayer_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
