package unnamed;

/**
 * Marks view model q62 as a Hilt view model in the key set.
 */
public final class q62_KeyModule {
  private q62_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
