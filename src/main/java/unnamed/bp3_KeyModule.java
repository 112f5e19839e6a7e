package unnamed;

/**
 * Marks view model bp3 as a Hilt view model in the key set.
 */
public final class bp3_KeyModule {
  private bp3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
