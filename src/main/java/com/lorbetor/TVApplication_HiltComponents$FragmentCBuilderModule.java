/*
 * Makes FragmentC a child of ActivityC, which lists this module, and binds its Builder as the
 * FragmentComponentBuilder used to create each fragment's component.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$FragmentC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$FragmentCBuilderModule {
  @Binds
  FragmentComponentBuilder bind(TVApplication_HiltComponents$FragmentC.Builder builder);
}
