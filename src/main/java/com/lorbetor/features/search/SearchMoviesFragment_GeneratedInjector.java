/*
 * Hilt entry point installed in FragmentComponent; injectSearchMoviesFragment accepts a
 * MoviesFragment, the class named in @OriginatingElement, and fills its @Inject members.
 */
package com.lorbetor.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.MoviesFragment;

@OriginatingElement(
    topLevelClass = MoviesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchMoviesFragment_GeneratedInjector {
  void injectSearchMoviesFragment(MoviesFragment searchMoviesFragment);
}
