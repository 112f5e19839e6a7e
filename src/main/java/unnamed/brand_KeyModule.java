package unnamed;

/**
 * Marks view model brand as a Hilt view model in the key set.
 */
public final class brand_KeyModule {
  private brand_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
