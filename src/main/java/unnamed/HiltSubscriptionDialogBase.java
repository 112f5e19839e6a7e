/*
 * Provides the Hilt base for the subscription dialog, following the same lifecycle as other
 * generated fragment bases. Attaching through either onAttach overload builds a component-aware
 * context wrapper, then injects through SubscriptionDialog_GeneratedInjector exactly once. The
 * component manager is created lazily under a lock and feeds generatedComponent. getContext and
 * onGetLayoutInflater expose the wrapped context, so injected dependencies and inflated views
 * share one component scope.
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

import com.lorbetor.features.mySubscriptions.presentation.SubscriptionDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSubscriptionDialogBase<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixed;
    /**
     * Volatile so a thread that skips the lock still sees a completely constructed manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, which runs from both attach overloads.
     */
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext because the overridden getContext calls this method and would
            // loop.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            // The second null check inside the lock stops two racing threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }

        return fragmentComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (!injected) {
            // Setting the flag first means a nested attach call returns without injecting again.
            injected = true;
            ((SubscriptionDialog_GeneratedInjector) generatedComponent()).injectSubscriptionDialog((SubscriptionDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in so non-Hilt view models still get created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built from.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and contextFixed is unset, this returns null instead of
        // the stale wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes layouts inflated here resolve against the component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
