package unnamed;

/**
 * Marks view model zipCodeDialog as a Hilt view model in the key set.
 */
public final class zipCodeDialog_KeyModule {
  private zipCodeDialog_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
