/*
 * Lazily builds the application's dependency component and injects this application's own members
 * before the platform's onCreate work runs. hiltComponentManager holds a supplier that builds
 * DaggerTvAppComponent around this instance. generatedComponent reads that component through the
 * manager, and inject casts it to TVApplication_GeneratedInjector.
 */
package com.lorbetor;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_TVApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager hiltComponentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerTvAppComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_TVApplication.this)).build();
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return hiltComponentManager;
    }

    // Injects the application's members only once.
    public void inject() {
        // Setting the flag before injecting stops a repeated or nested call from injecting a
        // second time.
        if (!injected) {
            injected = true;
            ((TVApplication_GeneratedInjector) generatedComponent())
                    .injectTVApplication(UnsafeCasts.<TVApplication>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate so that members are ready for any code that runs
        // inside it.
        inject();
        super.onCreate();
    }

    public boolean injected = false;
}
