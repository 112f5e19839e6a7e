package unnamed;

/**
 * Hilt module of the activity-retained component. The committed graph holds its bindings, so the
 * module holds nothing.
 */
public final class ActivityRetainedModule {
  private ActivityRetainedModule() {
  }
}
