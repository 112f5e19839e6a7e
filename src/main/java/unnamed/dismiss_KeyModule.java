package unnamed;

/**
 * Marks view model dismiss as a Hilt view model in the key set.
 */
public final class dismiss_KeyModule {
  private dismiss_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
