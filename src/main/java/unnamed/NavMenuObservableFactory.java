/*
 * Hands the graph StartModule's NavMenuObservable, asking the module on every call and throwing if
 * it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides NavMenuObservable from StartModule.
 */
public final class NavMenuObservableFactory {
  private NavMenuObservableFactory() {
  }

  public static NavMenuObservable provide() {
    return Preconditions.checkNotNullFromProvides(StartModule.INSTANCE.provideNavMenuObservable());
  }
}
