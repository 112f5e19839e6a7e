package unnamed;

/**
 * Marks view model subscriptionBundle as a Hilt view model in the key set.
 */
public final class subscriptionBundle_KeyModule {
  private subscriptionBundle_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
