/*
 * Makes ActivityC a child of the component that installs this module, and exposes its Builder as
 * the ActivityComponentBuilder binding.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$ActivityC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$ActivityCBuilderModule {
  @Binds
  ActivityComponentBuilder bind(TVApplication_HiltComponents$ActivityC.Builder builder);
}
