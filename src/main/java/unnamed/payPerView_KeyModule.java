package unnamed;

/**
 * Marks view model payPerView as a Hilt view model in the key set.
 */
public final class payPerView_KeyModule {
  private payPerView_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
