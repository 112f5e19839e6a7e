/*
 * Lets Hilt inject a ForgotPasswordFragment: the interface is installed in FragmentComponent,
 * which implements injectForgotPasswordFragment, and @OriginatingElement ties the entry point to
 * ForgotPasswordFragment.
 */
package com.lorbetor.features.login.forgotPassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ForgotPasswordFragment;

@OriginatingElement(
    topLevelClass = ForgotPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
