/*
 * Makes ActivityRetainedC a child of whichever component installs this module;
 * @DisableInstallInCheck lets the module omit @InstallIn, because it is attached by being listed.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$ActivityRetainedC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$ActivityRetainedCBuilderModule {
  @Binds
  ActivityRetainedComponentBuilder bind(TVApplication_HiltComponents$ActivityRetainedC.Builder builder);
}
