/*
 * Hilt entry point in FragmentComponent; the component implements injectSupportFragment, which
 * sets the @Inject members of the SupportFragment it is given.
 */
package com.lorbetor.features.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SupportFragment;

@OriginatingElement(
    topLevelClass = SupportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
