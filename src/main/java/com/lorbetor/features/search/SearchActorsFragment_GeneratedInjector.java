/*
 * Hilt entry point installed in FragmentComponent; injectSearchActorsFragment takes an
 * ActorsFragment, the class in @OriginatingElement, and sets its @Inject members.
 */
package com.lorbetor.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ActorsFragment;

@OriginatingElement(
    topLevelClass = ActorsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchActorsFragment_GeneratedInjector {
  void injectSearchActorsFragment(ActorsFragment searchActorsFragment);
}
