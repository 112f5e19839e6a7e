/*
 * Fragment-component entry point; its one method injects a DaiFragment's members using bindings
 * from the fragment component and the components above it.
 */
package com.lorbetor.features.dai;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.DaiFragment;

@OriginatingElement(
    topLevelClass = DaiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DaiFragment_GeneratedInjector {
  void injectDaiFragment(DaiFragment daiFragment);
}
