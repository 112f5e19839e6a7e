/*
 * Dagger factory that supplies the BrandApi service: get() takes a Retrofit from its provider and
 * passes it to NetworkModule.INSTANCE.provideBrandApi.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remote.services.BrandApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"all", "deprecation"})
public final class BrandApiFactory implements Factory<BrandApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BrandApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrandApi get() {
    return provideBrandApi(retrofitProvider.get());
  }

  public static BrandApi provideBrandApi(Retrofit retrofit) {
    // The static form lets generated components call the module without a factory instance, and
    // checkNotNullFromProvides makes a null result fail here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBrandApi(retrofit));
  }
}
