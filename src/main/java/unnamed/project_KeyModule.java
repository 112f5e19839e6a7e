package unnamed;

/**
 * Marks view model project as a Hilt view model in the key set.
 */
public final class project_KeyModule {
  private project_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
