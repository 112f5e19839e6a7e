package unnamed;

/**
 * Marks view model subscriptionMoreInfo as a Hilt view model in the key set.
 */
public final class subscriptionMoreInfo_KeyModule {
  private subscriptionMoreInfo_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
