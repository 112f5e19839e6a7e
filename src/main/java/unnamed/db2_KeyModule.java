package unnamed;

/**
 * Marks view model db2 as a Hilt view model in the key set.
 */
public final class db2_KeyModule {
  private db2_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
