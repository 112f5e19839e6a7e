/*
 * Supplies an SsdpClient from NetworkModule.INSTANCE with no dependencies; both get and the static
 * method go through checkNotNull, so a null from the module throws instead of being injected.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remote.clients.SsdpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SsdpClientFactory implements Factory<SsdpClient> {
  @Override
  public SsdpClient get() {
    return provideSsdpClient();
  }

  public static SsdpClient provideSsdpClient() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideSsdpClient());
  }
}
