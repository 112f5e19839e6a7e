package unnamed;

/**
 * Marks view model subscriptionContent as a Hilt view model in the key set.
 */
public final class subscriptionContent_KeyModule {
  private subscriptionContent_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
