package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remote.services.SweepstakesApi;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"all", "deprecation"})
public final class SweepstakesApiFactory implements Factory<SweepstakesApi> {
  // Static entry point that builds the SweepstakesApi through NetworkModule from the shared
  // Retrofit instance.
  public static SweepstakesApi provideSweepstakesApi(Retrofit retrofit) {
    return Preconditions2.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSweepstakesApi(retrofit));
  }
}
