/*
 * Defines the service-scoped subcomponent. It lists no modules and implements no injector
 * interface, so it offers only bindings inherited from its parent plus its own @ServiceScoped
 * types.
 */
package com.lorbetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class TVApplication_HiltComponents$ServiceC
    implements
      ServiceComponent,
      GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {
  }
}
