package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remote.services.BrandApi;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"all", "deprecation"})
public final class BrandApiFactory implements Factory<BrandApi> {
  // Static entry point that builds the BrandApi through NetworkModule from the shared Retrofit
  // instance.
  public static BrandApi provideBrandApi(Retrofit retrofit) {
    return Preconditions2.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBrandApi(retrofit));
  }
}
