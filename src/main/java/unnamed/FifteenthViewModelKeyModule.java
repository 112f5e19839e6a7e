package unnamed;

/**
 * Hilt module that adds one view model to the key set. The committed graph (DaggerTvAppComponent) does that work itself, so
 * the module holds nothing.
 */
public final class FifteenthViewModelKeyModule {
  private FifteenthViewModelKeyModule() {
  }
}
