/*
 * Hilt entry point installed in FragmentComponent so a SignInHomePageFragment can be injected: the
 * component implements injectSignInHomePageFragment, which sets the fragment's @Inject members
 * from its bindings.
 */
package com.lorbetor.features.signInHomePage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SignInHomePageFragment;

@OriginatingElement(
    topLevelClass = SignInHomePageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInHomePageFragment_GeneratedInjector {
  void injectSignInHomePageFragment(SignInHomePageFragment signInHomePageFragment);
}
