package unnamed;

/**
 * Marks view model contentDetail as a Hilt view model in the key set.
 */
public final class contentDetail_KeyModule {
  private contentDetail_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
