package unnamed;

/**
 * Marks view model subscription2 as a Hilt view model in the key set.
 */
public final class subscription2_KeyModule {
  private subscription2_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
