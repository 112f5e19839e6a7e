/*
 * Hilt base for SearchFragment that wraps the host context and injects the fragment through a
 * component manager created on first use. Each onAttach overload builds the wrapper and then calls
 * injectOnce. getContext, inflation and ViewModel creation all use the same Hilt-aware wrappers.
 * Nothing is injected until the fragment is first attached.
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

import com.lorbetor.features.search.SearchFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSearchFragmentBase<V extends ViewBinding> extends SearchFragmentBase<V>
        implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;

    /**
     * True when isFragmentGetContextFixDisabled returned true; only then does getContext return
     * the wrapper after super.getContext() becomes null.
     */
    public boolean contextFixApplied;

    public volatile FragmentComponentManager componentManagerCache;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    private void initContextWrapper() {
        // The first wrapper is kept for the fragment's lifetime and later context changes are
        // ignored, which is why onAttach(Activity) checks the activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field makes the unlocked first read safe; the locked recheck ensures only
        // one FragmentComponentManager is stored even under concurrent first calls.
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
            // Marking the flag first means injection happens at most once per instance, even if
            // onAttach runs again or the injector throws.
            injected = true;
            ((SearchFragment_GeneratedInjector) generatedComponent()).injectSearchFragment(
                    (SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Reattaching to a different activity than the wrapper's fails here instead of injecting
        // against a stale context.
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
        // Returns null when the fragment has no host context and the flag is false; otherwise it
        // returns the cached wrapper, creating it on first use.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a cloned inflater whose context is a Hilt wrapper tied to this fragment,
        // so inflated views can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-created ViewModels come from the returned factory, and the superclass factory
        // handles the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
