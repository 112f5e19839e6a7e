/*
 * Installed in the fragment component, so the component itself implements
 * injectExpandedEpgFragment and sets every injected member of the ExpandedEpgFragment it is given.
 */
package com.lorbetor.features.epg.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ExpandedEpgFragment;

@OriginatingElement(
    topLevelClass = ExpandedEpgFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExpandedEpgFragment_GeneratedInjector {
  void injectExpandedEpgFragment(ExpandedEpgFragment expandedEpgFragment);
}
