package unnamed;

/**
 * Marks view model ti5 as a Hilt view model in the key set.
 */
public final class ti5_KeyModule {
  private ti5_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
