/*
 * Hilt entry point installed in FragmentComponent; injectZipCodeFragment fills the @Inject members
 * of the ZipCodeFragment passed in from that component's bindings.
 */
package com.lorbetor.features.zipcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ZipCodeFragment;

@OriginatingElement(
    topLevelClass = ZipCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZipCodeFragment_GeneratedInjector {
  void injectZipCodeFragment(ZipCodeFragment zipCodeFragment);
}
