/*
 * Dagger factory that builds UserPackageApi by taking a Retrofit from the injected provider and
 * passing it to NetworkModule.INSTANCE.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import remote.services.UserPackageApi;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPackageApiFactory implements Factory<UserPackageApi> {
    private final Provider<Retrofit> retrofitProvider;

    public UserPackageApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public UserPackageApi get() {
        // Each get asks the provider for a Retrofit and calls the module again; nothing is cached
        // in this factory.
        return provideUserPackageApi(this.retrofitProvider.get());
    }

    public static UserPackageApi provideUserPackageApi(Retrofit retrofit) {
        // A null from the module makes checkNotNull throw a NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideUserPackageApi(retrofit));
    }
}
