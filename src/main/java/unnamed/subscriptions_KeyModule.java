package unnamed;

/**
 * Marks view model subscriptions as a Hilt view model in the key set.
 */
public final class subscriptions_KeyModule {
  private subscriptions_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
