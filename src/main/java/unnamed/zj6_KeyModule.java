package unnamed;

/**
 * Marks view model zj6 as a Hilt view model in the key set.
 */
public final class zj6_KeyModule {
  private zj6_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
