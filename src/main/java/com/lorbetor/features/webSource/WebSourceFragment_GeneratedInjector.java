/*
 * Hilt entry point installed in FragmentComponent; injectWebSourceFragment takes an
 * EpisodeSourcesFragment, the class in @OriginatingElement, and the component sets that fragment's
 * @Inject members.
 */
package com.lorbetor.features.webSource;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.EpisodeSourcesFragment;

@OriginatingElement(
    topLevelClass = EpisodeSourcesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebSourceFragment_GeneratedInjector {
  void injectWebSourceFragment(EpisodeSourcesFragment webSourceFragment);
}
