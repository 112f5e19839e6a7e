/*
 * Declares how a RemoteLoginFragment gets its dependencies: FragmentComponent takes on this
 * interface, and injectRemoteLoginFragment performs member injection on the fragment instance
 * passed in.
 */
package com.lorbetor.features.login.remoteLogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.RemoteLoginFragment;

@OriginatingElement(
    topLevelClass = RemoteLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoteLoginFragment_GeneratedInjector {
  void injectRemoteLoginFragment(RemoteLoginFragment remoteLoginFragment);
}
