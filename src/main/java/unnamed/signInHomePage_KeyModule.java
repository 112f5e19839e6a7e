package unnamed;

/**
 * Marks view model signInHomePage as a Hilt view model in the key set.
 */
public final class signInHomePage_KeyModule {
  private signInHomePage_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
