/*
 * Hilt entry point installed in FragmentComponent; injectVidgoFragment takes a
 * LoginDialogFragment, the class named by @OriginatingElement, and sets its @Inject members.
 */
package com.lorbetor.features.vdgo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.LoginDialogFragment;

@OriginatingElement(
    topLevelClass = LoginDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VidgoFragment_GeneratedInjector {
  void injectVidgoFragment(LoginDialogFragment vidgoFragment);
}
