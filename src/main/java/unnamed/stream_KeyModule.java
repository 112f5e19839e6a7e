package unnamed;

/**
 * Marks view model stream as a Hilt view model in the key set.
 */
public final class stream_KeyModule {
  private stream_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
