/*
 * Dagger factory that supplies DispatcherProvider by calling DispatcherModule.INSTANCE on every
 * get, with no caching here; a null from the module makes checkNotNull throw a
 * NullPointerException.
 */
package unnamed;

import com.lorbetor.core.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DispatcherProviderFactory implements Factory<DispatcherProvider> {
    @Override // javax.inject.Provider
    public DispatcherProvider get() {
        return provideDispatcherProvider();
    }

    public static DispatcherProvider provideDispatcherProvider() {
        return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideDispatcherProvider());
    }
}
