package unnamed;

/**
 * Marks view model fq6 as a Hilt view model in the key set.
 */
public final class fq6_KeyModule {
  private fq6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
