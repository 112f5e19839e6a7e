/*
 * Defines the view-scoped subcomponent for views built with a fragment's context. FragmentC lists
 * its builder module, so unlike ViewC it reaches fragment bindings as well as activity bindings.
 */
package com.lorbetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class TVApplication_HiltComponents$ViewWithFragmentC
    implements
      ViewWithFragmentComponent,
      GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
