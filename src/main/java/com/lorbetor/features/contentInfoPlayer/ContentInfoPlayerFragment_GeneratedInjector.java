/*
 * Fragment-component entry point whose originating element and parameter type are PlayerFragment;
 * injectContentInfoPlayerFragment fills a PlayerFragment's injected members from the bindings
 * reachable in that component.
 */
package com.lorbetor.features.contentInfoPlayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PlayerFragment;

@OriginatingElement(
    topLevelClass = PlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentInfoPlayerFragment_GeneratedInjector {
  void injectContentInfoPlayerFragment(PlayerFragment playerFragment);
}
