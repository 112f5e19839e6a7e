package unnamed;

/**
 * Marks view model epg as a Hilt view model in the key set.
 */
public final class epg_KeyModule {
  private epg_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
