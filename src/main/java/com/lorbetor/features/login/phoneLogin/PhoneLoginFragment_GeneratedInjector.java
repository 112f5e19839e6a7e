/*
 * Hilt entry point installed in FragmentComponent; calling injectPhoneLoginFragment on that
 * component sets the @Inject members of the given PhoneLoginFragment from the bindings visible at
 * fragment level.
 */
package com.lorbetor.features.login.phoneLogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.PhoneLoginFragment;

@OriginatingElement(
    topLevelClass = PhoneLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneLoginFragment_GeneratedInjector {
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}
