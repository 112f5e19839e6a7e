package unnamed;

/**
 * Marks view model subscription as a Hilt view model in the key set.
 */
public final class subscription_KeyModule {
  private subscription_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
