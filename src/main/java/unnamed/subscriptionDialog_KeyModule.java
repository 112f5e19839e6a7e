package unnamed;

/**
 * Marks view model subscriptionDialog as a Hilt view model in the key set.
 */
public final class subscriptionDialog_KeyModule {
  private subscriptionDialog_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
