/*
 * Hilt entry point installed in FragmentComponent; injectSportsFragment accepts a
 * SportsHomeFragment and fills its @Inject members from the fragment-level component's bindings.
 */
package com.lorbetor.features.sport.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SportsHomeFragment;

@OriginatingElement(
    topLevelClass = SportsHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SportsFragment_GeneratedInjector {
  void injectSportsFragment(SportsHomeFragment sportsFragment);
}
