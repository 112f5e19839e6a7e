/*
 * Fragment-component entry point whose single method takes an ActorDetailFragment, the class named
 * as its originating element, and fills its injected members from that component's bindings.
 */
package com.lorbetor.features.actors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ActorDetailFragment;

@OriginatingElement(
    topLevelClass = ActorDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActorsFragment_GeneratedInjector {
  void injectActorsFragment(ActorDetailFragment actorsFragment);
}
