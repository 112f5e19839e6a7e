/*
 * Gives a fragment base a Hilt component built on demand, a context wrapper bound to it, and a
 * single injection of the subclass via ContentPlayerFragment_GeneratedInjector. Both onAttach
 * overloads run super, build the wrapper, and inject, in that order. getContext, the cloned
 * inflater and the default ViewModel factory each route through FragmentComponentManager. The
 * manager alone is guarded by componentManagerLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorbetor.features.contentPlayer.ContentPlayerFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the content player screen (ContentPlayerFragment): it wraps the fragment's context with its component and injects the fragment
 * on its first attach.
 */
public abstract class Hilt_ContentPlayerFragment<V extends ViewBinding> extends BaseFragment2<V> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Recorded with the wrapper from isFragmentGetContextFixDisabled; only getContext reads it,
     * and it is false until then.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void initContextWrapper() {
        // Guarded so the wrapper is built once; later contexts are ignored, hence the activity
        // check on attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null test under the lock keeps two racing threads from creating two managers.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!injected) {
            // Set first, so re-entry or a second attach skips injection, and a throwing injector
            // leaves it set.
            injected = true;
            ((ContentPlayerFragment_GeneratedInjector) generatedComponent()).injectContentPlayerFragment(
                    UnsafeCasts.<ContentPlayerFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Example: wrapper made under activity A; onAttach with activity B sees findActivity give
        // A, not B, and the check throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // A false flag with no host context returns null; a true flag returns the existing wrapper
        // even once the host context is gone.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fresh wrapper around the inflater, so the original
        // inflater is untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
