/*
 * Returns the app-wide coroutine scope from CoroutineScopeModule, throwing NullPointerException if
 * the module gives back null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

/**
 * Provides CoroutineScope from CoroutineScopeModule.
 */
public final class CoroutineScopeFactory {
  private CoroutineScopeFactory() {
  }

  public static CoroutineScope provide() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.provideCoroutineScope());
  }
}
