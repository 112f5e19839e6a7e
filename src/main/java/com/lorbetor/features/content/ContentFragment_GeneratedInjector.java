/*
 * Fragment-component entry point for ContentFragment, which lives in this same package; its one
 * method performs members injection on the fragment it receives.
 */
package com.lorbetor.features.content;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentFragment_GeneratedInjector {
  void injectContentFragment(ContentFragment contentFragment);
}
