/*
 * Makes ViewWithFragmentC a child of FragmentC, which lists this module; @DisableInstallInCheck
 * lets the module omit @InstallIn, because it is attached by that listing.
 */
package com.lorbetor;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = TVApplication_HiltComponents$ViewWithFragmentC.class)
@DisableInstallInCheck
interface TVApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(TVApplication_HiltComponents$ViewWithFragmentC.Builder builder);
}
