/*
 * Returns StartModule's splash visibility observer, checked non-null by Dagger. Each direct call
 * builds a new SplashVisibility, which starts visible.
 */
package unnamed;

import com.lorbetor.uiLogic.observables.SplashVisibilityObserver;

import dagger.internal.Preconditions;

/**
 * Provides SplashVisibilityObserver from StartModule.
 */
public final class SplashVisibilityObserverFactory {
  private SplashVisibilityObserverFactory() {
  }

  public static SplashVisibilityObserver provide() {
    return Preconditions.checkNotNullFromProvides(StartModule.INSTANCE.provideSplashVisibilityObserver());
  }
}
