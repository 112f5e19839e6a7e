/*
 * Makes ViewC a child of ActivityC, which lists this module, and binds its Builder as the
 * ViewComponentBuilder that views request.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$ViewC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$ViewCBuilderModule {
  @Binds
  ViewComponentBuilder bind(TVApplication_HiltComponents$ViewC.Builder builder);
}
