package unnamed;

/**
 * Marks view model login2 as a Hilt view model in the key set.
 */
public final class login2_KeyModule {
  private login2_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
