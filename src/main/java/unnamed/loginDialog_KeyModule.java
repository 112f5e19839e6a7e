package unnamed;

/**
 * Marks view model loginDialog as a Hilt view model in the key set.
 */
public final class loginDialog_KeyModule {
  private loginDialog_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
