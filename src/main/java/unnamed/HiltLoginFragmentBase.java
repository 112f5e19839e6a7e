/*
 * Serves as a Hilt base for the login fragment, tying injection to the fragment lifecycle. Either
 * onAttach overload wraps the host context in a component-aware wrapper and injects the fragment
 * once. The component manager is built lazily, at most once, and backs generatedComponent, the
 * injector and getContext. getContext and the layout inflater both hand out the wrapped context,
 * so code reading either can reach Hilt bindings.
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

import com.lorbetor.features.login.LoginFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLoginFragmentBase<V extends ViewBinding> extends BaseBindingFragment<V>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, so this flag keeps injection to a single run.
     */
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext rather than getContext, because the override calls back into
            // this method and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }

        return fragmentComponentManager;
    }

    /**
     * componentManager calls this hook under the lock, so it runs at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public ContextWrapper componentContext;
    public boolean contextFixed;

    public void injectFragment() {
        if (!injected) {
            // The flag is set before the injector runs, so a re-entrant attach cannot inject
            // twice.
            injected = true;
            ((LoginFragment_GeneratedInjector) generatedComponent())
                    .injectLoginFragment((LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models resolve through the component before
        // falling back.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrappedContext = componentContext;
        // An existing wrapper must belong to the same activity; reattaching a retained fragment to
        // a new activity fails here.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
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
        // When the fragment is detached and contextFixed is false, this returns null; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so views inflated by this fragment also see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
