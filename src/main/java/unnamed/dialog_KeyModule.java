package unnamed;

/**
 * Marks view model dialog as a Hilt view model in the key set.
 */
public final class dialog_KeyModule {
  private dialog_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
