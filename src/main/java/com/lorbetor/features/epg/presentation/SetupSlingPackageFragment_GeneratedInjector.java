/*
 * Fragment-component entry point whose single method receives the fragment type imported here, the
 * same class named as originating element, and sets its injected members from bindings the
 * fragment component reaches.
 */
package com.lorbetor.features.epg.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SetupSlingPackageFragment;

@OriginatingElement(
    topLevelClass = SetupSlingPackageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupSlingPackageFragment_GeneratedInjector {
  void injectSetupSlingPackageFragment(SetupSlingPackageFragment setupSlingPackageFragment);
}
