/*
 * Hilt entry point for SearchChannelDetailFragment, installed in FragmentComponent; that component
 * implements injectSearchChannelDetailFragment, which sets the fragment's @Inject members from
 * bindings at fragment level and above.
 */
package com.lorbetor.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SearchChannelDetailFragment;

@OriginatingElement(
    topLevelClass = SearchChannelDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchChannelDetailFragment_GeneratedInjector {
  void injectSearchChannelDetailFragment(SearchChannelDetailFragment searchChannelDetailFragment);
}
