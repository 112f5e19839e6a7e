package unnamed;

/**
 * Marks view model tw0 as a Hilt view model in the key set.
 */
public final class tw0_KeyModule {
  private tw0_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
