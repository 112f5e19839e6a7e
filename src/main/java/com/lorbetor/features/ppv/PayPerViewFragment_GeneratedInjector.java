/*
 * Hilt entry point installed in FragmentComponent, through which a PayPerViewFragment passed to
 * injectPayPerViewFragment has its @Inject members set by that component.
 */
package com.lorbetor.features.ppv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PayPerViewFragment;

@OriginatingElement(
    topLevelClass = PayPerViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PayPerViewFragment_GeneratedInjector {
  void injectPayPerViewFragment(PayPerViewFragment payPerViewFragment);
}
