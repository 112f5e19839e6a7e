package unnamed;

/**
 * Hilt module that binds one view model into the view-model map. The committed graph (DaggerTvAppComponent) does that work itself, so
 * the module holds nothing.
 */
public final class FortySeventhViewModelBindsModule {
  private FortySeventhViewModelBindsModule() {
  }
}
