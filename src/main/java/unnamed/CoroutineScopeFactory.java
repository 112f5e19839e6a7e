package unnamed;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

/**
 * Provides CoroutineScope from DispatcherModule2.
 */
public final class CoroutineScopeFactory {
  private CoroutineScopeFactory() {
  }

  public static CoroutineScope provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule2.provideCoroutineScope());
  }
}
