/*
 * Installed in the fragment component, so injectAirTvFragment fills an AirTvFragment's injected
 * members from bindings of that component and its activity and application ancestors.
 */
package com.lorbetor.features.airTv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.AirTvFragment;

@OriginatingElement(
    topLevelClass = AirTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AirTvFragment_GeneratedInjector {
  void injectAirTvFragment(AirTvFragment airTvFragment);
}
