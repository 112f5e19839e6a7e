package unnamed;

/**
 * Marks view model actorDetail as a Hilt view model in the key set.
 */
public final class actorDetail_KeyModule {
  private actorDetail_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
