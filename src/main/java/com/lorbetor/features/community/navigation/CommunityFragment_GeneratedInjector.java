/*
 * Fragment-component entry point; calling injectCommunityFragment with a CommunityFragment from
 * this package sets that fragment's injected fields from the component's bindings.
 */
package com.lorbetor.features.community.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommunityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommunityFragment_GeneratedInjector {
  void injectCommunityFragment(CommunityFragment communityFragment);
}
