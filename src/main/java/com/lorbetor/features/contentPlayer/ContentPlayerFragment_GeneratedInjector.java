/*
 * Fragment-component entry point for ContentPlayerFragment; the component implements
 * injectContentPlayerFragment, so the fragment passed in gets its injected members set from
 * bindings that component can reach.
 */
package com.lorbetor.features.contentPlayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ContentPlayerFragment;

@OriginatingElement(
    topLevelClass = ContentPlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentPlayerFragment_GeneratedInjector {
  void injectContentPlayerFragment(ContentPlayerFragment playerFragment);
}
