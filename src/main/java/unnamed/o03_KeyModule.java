package unnamed;

/**
 * Marks view model o03 as a Hilt view model in the key set.
 */
public final class o03_KeyModule {
  private o03_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
