/*
 * Dagger factory that supplies the SweepstakesApi service: get() takes a Retrofit from its
 * provider and passes it to NetworkModule.INSTANCE.provideSweepstakesApi.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remote.services.SweepstakesApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"all", "deprecation"})
public final class SweepstakesApiFactory implements Factory<SweepstakesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SweepstakesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SweepstakesApi get() {
    return provideSweepstakesApi(retrofitProvider.get());
  }

  public static SweepstakesApi provideSweepstakesApi(Retrofit retrofit) {
    // Generated components can call this static method without a factory instance, and
    // checkNotNullFromProvides makes a null from the module fail here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSweepstakesApi(retrofit));
  }
}
