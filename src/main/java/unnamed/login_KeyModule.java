package unnamed;

/**
 * Marks view model login as a Hilt view model in the key set.
 */
public final class login_KeyModule {
  private login_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
