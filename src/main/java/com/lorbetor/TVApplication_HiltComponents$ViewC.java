/*
 * Defines the view-scoped subcomponent for views attached directly to an activity. ActivityC lists
 * its builder module, so it sees activity bindings but no fragment bindings.
 */
package com.lorbetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class TVApplication_HiltComponents$ViewC
    implements
      ViewComponent,
      GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {
  }
}
