package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the home client: the ClientStartObserver over its settings.
 */
public final class HomeClientFactory {
  private HomeClientFactory() {
  }

  public static ClientStartObserver provide(HomeClientSettings settings) {
    return Preconditions.checkNotNullFromProvides(new ClientStartObserver(settings));
  }
}
