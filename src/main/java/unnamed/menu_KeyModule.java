package unnamed;

/**
 * Marks view model menu as a Hilt view model in the key set.
 */
public final class menu_KeyModule {
  private menu_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
