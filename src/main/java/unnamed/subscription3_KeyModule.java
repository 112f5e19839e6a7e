package unnamed;

/**
 * Marks view model subscription3 as a Hilt view model in the key set.
 */
public final class subscription3_KeyModule {
  private subscription3_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
