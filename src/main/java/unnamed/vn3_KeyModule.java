package unnamed;

/**
 * Marks view model vn3 as a Hilt view model in the key set.
 */
public final class vn3_KeyModule {
  private vn3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
