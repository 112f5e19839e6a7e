/*
 * Hilt entry point in FragmentComponent; injectSearchTvShowFragment takes a TvShowsFragment and
 * has the component set that fragment's @Inject members in place.
 */
package com.lorbetor.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.TvShowsFragment;

@OriginatingElement(
    topLevelClass = TvShowsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchTvShowFragment_GeneratedInjector {
  void injectSearchTvShowFragment(TvShowsFragment searchTvShowFragment);
}
