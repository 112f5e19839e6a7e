package unnamed;

/**
 * Marks view model episodeSources as a Hilt view model in the key set.
 */
public final class episodeSources_KeyModule {
  private episodeSources_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
