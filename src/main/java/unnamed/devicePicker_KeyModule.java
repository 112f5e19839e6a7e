package unnamed;

/**
 * Marks view model devicePicker as a Hilt view model in the key set.
 */
public final class devicePicker_KeyModule {
  private devicePicker_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
