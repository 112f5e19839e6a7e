package unnamed;

/**
 * Marks view model resetPassword as a Hilt view model in the key set.
 */
public final class resetPassword_KeyModule {
  private resetPassword_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
