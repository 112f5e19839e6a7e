package unnamed;

/**
 * Marks view model lg0 as a Hilt view model in the key set.
 */
public final class lg0_KeyModule {
  private lg0_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
