package unnamed;

/**
 * Marks view model uq0 as a Hilt view model in the key set.
 */
public final class uq0_KeyModule {
  private uq0_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
