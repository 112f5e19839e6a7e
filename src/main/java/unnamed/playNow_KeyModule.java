package unnamed;

/**
 * Marks view model playNow as a Hilt view model in the key set.
 */
public final class playNow_KeyModule {
  private playNow_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
