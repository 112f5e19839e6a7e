/*
 * Supplies an AppInfoProvider by handing the application Context from the injected provider to
 * NetworkModule.INSTANCE and rejecting a null result through Preconditions.checkNotNull.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import remote.manager.AppInfoProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppInfoProviderFactory implements Factory<AppInfoProvider> {
  private final Provider<Context> contextProvider;

  public AppInfoProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoProvider get() {
    // Each call reads the Context provider afresh and asks the module again; this class keeps no
    // instance between calls.
    return provideAppInfoProvider(contextProvider.get());
  }

  public static AppInfoProvider provideAppInfoProvider(Context context) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideAppInfoProvider(context));
  }
}
