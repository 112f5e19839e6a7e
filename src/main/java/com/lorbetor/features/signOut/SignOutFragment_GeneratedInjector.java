/*
 * Hilt entry point in FragmentComponent; injectSignOutFragment sets the @Inject members of a
 * SignOutFragment, the class tied to this interface by @OriginatingElement.
 */
package com.lorbetor.features.signOut;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.SignOutFragment;

@OriginatingElement(
    topLevelClass = SignOutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignOutFragment_GeneratedInjector {
  void injectSignOutFragment(SignOutFragment signOutFragment);
}
