/*
 * Attaches ServiceC as a child of the component that installs this module, and exposes its Builder
 * as ServiceComponentBuilder for per-service component creation.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$ServiceC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$ServiceCBuilderModule {
  @Binds
  ServiceComponentBuilder bind(TVApplication_HiltComponents$ServiceC.Builder builder);
}
