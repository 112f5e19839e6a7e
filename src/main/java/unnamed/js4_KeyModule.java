package unnamed;

/**
 * Marks view model js4 as a Hilt view model in the key set.
 */
public final class js4_KeyModule {
  private js4_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
