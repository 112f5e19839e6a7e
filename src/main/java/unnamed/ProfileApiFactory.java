/*
 * Supplies a ProfileApi to dependency injection. Each get call pulls a Retrofit instance from its
 * provider and passes it to NetworkModule's provideProfileApi. The static method puts the result
 * through Preconditions.checkNotNull, so get returns a non-null API or throws.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remote.services.ProfileApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofitProvider.get());
  }

  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideProfileApi(retrofit));
  }
}
