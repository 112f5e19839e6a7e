package unnamed;

/**
 * Marks view model ka5 as a Hilt view model in the key set.
 */
public final class ka5_KeyModule {
  private ka5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
