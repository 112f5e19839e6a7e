package unnamed;

/**
 * Marks view model packageDetail as a Hilt view model in the key set.
 */
public final class packageDetail_KeyModule {
  private packageDetail_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
