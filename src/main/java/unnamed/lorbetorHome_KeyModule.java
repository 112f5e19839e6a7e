package unnamed;

/**
 * Marks view model lorbetorHome as a Hilt view model in the key set.
 */
public final class lorbetorHome_KeyModule {
  private lorbetorHome_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
