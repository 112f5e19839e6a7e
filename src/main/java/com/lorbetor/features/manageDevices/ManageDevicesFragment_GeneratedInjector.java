/*
 * Hilt entry point for ManageDevicesFragment, installed in FragmentComponent;
 * injectManageDevicesFragment sets the fragment's @Inject members in place and returns nothing.
 */
package com.lorbetor.features.manageDevices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import unnamed.ManageDevicesFragment;

@OriginatingElement(
    topLevelClass = ManageDevicesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageDevicesFragment_GeneratedInjector {
  void injectManageDevicesFragment(ManageDevicesFragment manageDevicesFragment);
}
