/*
 * Declares how the fragment component injects a ContentDetailFragment: the component implements
 * injectContentDetailFragment and assigns the fragment's injected members from bindings of that
 * component and its ancestors.
 */
package com.lorbetor.features.contentDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ContentDetailFragment;

@OriginatingElement(
    topLevelClass = ContentDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentDetailFragment_GeneratedInjector {
  void injectContentDetailFragment(ContentDetailFragment contentDetailFragment);
}
