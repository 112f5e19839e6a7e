package unnamed;

/**
 * Marks view model hk5 as a Hilt view model in the key set.
 */
public final class hk5_KeyModule {
  private hk5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
