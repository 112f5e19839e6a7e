/*
 * Hilt entry point in FragmentComponent; injectYouBundleItemContentFragment takes a
 * ContentListFragment and has the component set its @Inject members, while @OriginatingElement
 * ties this interface to that same class.
 */
package com.lorbetor.features.youbundle.details.tabcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ContentListFragment;

@OriginatingElement(
    topLevelClass = ContentListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouBundleItemContentFragment_GeneratedInjector {
  void injectYouBundleItemContentFragment(ContentListFragment youBundleItemContentFragment);
}
