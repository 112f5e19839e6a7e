/*
 * Hilt entry point installed in FragmentComponent; passing a SearchChannelsFragment to
 * injectSearchChannelsFragment makes the component set its @Inject members, with
 * @OriginatingElement naming that class.
 */
package com.lorbetor.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SearchChannelsFragment;

@OriginatingElement(
    topLevelClass = SearchChannelsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchChannelsFragment_GeneratedInjector {
  void injectSearchChannelsFragment(SearchChannelsFragment searchChannelsFragment);
}
