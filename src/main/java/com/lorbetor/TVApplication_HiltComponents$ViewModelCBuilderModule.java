/*
 * Makes ViewModelC a child of ActivityRetainedC, which lists this module, and binds its Builder as
 * the ViewModelComponentBuilder that starts each view model's component.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$ViewModelC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(TVApplication_HiltComponents$ViewModelC.Builder builder);
}
